/*
 * Serializable attribute with its id, display label and list of AttributeValue entries; only the
 * id has a getter, while label and values have setters only.
 */
package com.zendaro.android.client.model;

import java.io.Serializable;
import java.util.List;

public class Attribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String label;
	private List<AttributeValue> values;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setValues(List<AttributeValue> values) {
		this.values = values;
	}
}
