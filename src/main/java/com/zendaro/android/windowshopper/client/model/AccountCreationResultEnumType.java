/*
 * Lists the outcomes the server can report for account creation. The wire value is the constant's
 * name, so fromValue accepts only exact names and throws IllegalArgumentException otherwise.
 */
package com.zendaro.android.windowshopper.client.model;

public enum AccountCreationResultEnumType {

    ACCOUNT_CREATED_AND_ACTIVATED,
    ACCOUNT_SERVER_UNAVAILABLE,
    BAD_INPUT,
    EMAIL_ADDRESS_ALREADY_IN_USE,
    ERROR,
    FAILED_TO_ACTIVATE_ACCOUNT,
    FAILED_TO_CREATE_ACCOUNT,
    NICKNAME_ALREADY_IN_USE;

    private AccountCreationResultEnumType() {
    }

    public String value() {
        return name();
    }

    public static AccountCreationResultEnumType fromValue(String v) {
        return valueOf(v);
    }

}
