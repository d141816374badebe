/*
 * Outcomes of a password reset request. value and fromValue use the constant name, and an unknown
 * name throws IllegalArgumentException.
 */
package com.zendaro.android.windowshopper.client.model;

public enum ForgotPasswordEnumType {
	 
    ERROR,
    INVALID_ACCOUNT_STATUS,
    INVALID_EMAIL_ADDRESS,
    SUCCESS;

    private ForgotPasswordEnumType() {
    }

    public String value() {
        return name();
    }

    public static ForgotPasswordEnumType fromValue(String v) {
        return valueOf(v);
    }

}
