package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One refinement attribute, such as Brand or Stores, with its values.
 */
public class AttributeType {

	protected String id;
	protected String name;
	protected AttributeValues attributeValues;

	public String getId() {
		return id;
	}

	public void setId(String value) {
		this.id = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String value) {
		this.name = value;
	}

	public AttributeValues getAttributeValues() {
		return attributeValues;
	}

	public void setAttributeValues(AttributeValues value) {
		this.attributeValues = value;
	}

	public static class AttributeValues {

		protected List<AttributeValueType> attributeValue;

		/**
		 * Created on first access, so this never returns null.
		 */
		public List<AttributeValueType> getAttributeValue() {
			if (attributeValue == null) {
				attributeValue = new ArrayList<AttributeValueType>();
			}
			return this.attributeValue;
		}
	}

}
