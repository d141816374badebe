/*
 * Maps each login status to its camel-case wire string.
 */
package com.zendaro.android.windowshopper.client.model;

public enum AuthenticationStateEnumType {

    VERIFIED("verified"),
    INVALID_PASSWORD("invalidPassword"),
    INVALID_EMAIL_ADDRESS("invalidEmailAddress"),
    ACCOUNT_NOT_ACTIVE("accountNotActive"),
    LOGGED_OUT("loggedOut");
    private final String value;

    private AuthenticationStateEnumType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Looks up a constant by its wire string, so "invalidPassword" gives INVALID_PASSWORD. An
     * unknown string or null matches none and throws IllegalArgumentException.
     */
    public static AuthenticationStateEnumType fromValue(String v) {
        for (AuthenticationStateEnumType c: AuthenticationStateEnumType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
