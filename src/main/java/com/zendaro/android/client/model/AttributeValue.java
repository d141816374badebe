/*
 * One value of an attribute, a label and a value string; only the value has a getter.
 */
package com.zendaro.android.client.model;

import java.io.Serializable;

public class AttributeValue implements Serializable {

	private static final long serialVersionUID = 1L;

	private String label;
	private String value;

	public void setLabel(String label) {
		this.label = label;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
