/*
 * Maps each response source constant to its string form and back, where fromValue tries every
 * constant with an exact, case-sensitive match, so "merchant" is rejected.
 */
package com.zendaro.android.model;

public enum ResponseSourceEnumType {

	MERCHANT("Merchant"), CONSUMER("Consumer");
	private final String value;

	ResponseSourceEnumType(String v) {
		value = v;
	}

	/**
	 * @return String
	 */
	public String value() {
		return value;
	}

	/**
	 * @param s
	 * @return ResponseSourceEnumType
	 */
	public static ResponseSourceEnumType fromValue(String s) {
		for (ResponseSourceEnumType c : ResponseSourceEnumType.values()) {
			// Calling equals on the constant's value means a null s matches nothing and ends in
			// the IllegalArgumentException below rather than a NullPointerException.
			if (c.value.equals(s)) {
				return c;
			}
		}
		throw new IllegalArgumentException(s);
	}

}
