package com.zendaro.android.client.model.request;

/**
 * A {@link ProductSearchRequest} for the attributes, and their values, of the matching items.
 */
public class AttributeSearchRequest extends ProductSearchRequest {

	private String attributeId;

	public String getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}
}
