/*
 * Holds one URL string as its own object, as CategoryType refers to it.
 */
package com.zendaro.android.model;

public class Url {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
