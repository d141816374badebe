/*
 * Holds the login reply that createAuthenticationSession deserializes: the user id, a status from
 * AuthenticationStateEnumType, response metadata and a version number. It is a plain bean with
 * getters and setters and no logic.
 */
package com.zendaro.android.windowshopper.client.model;

public class AuthenticationResponse {

	protected ResponseMetadata responseMetadata;
    protected String userId;
    protected AuthenticationStateEnumType status;
    /**
     * Stays 0 when the reply carries no version.
     */
    protected int version;

    public ResponseMetadata getResponseMetadata() {
		return responseMetadata;
	}

	public void setResponseMetadata(ResponseMetadata responseMetadata) {
		this.responseMetadata = responseMetadata;
	}

	public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AuthenticationStateEnumType getStatus() {
        return status;
    }

    public void setStatus(AuthenticationStateEnumType status) {
        this.status = status;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int value) {
        this.version = value;
    }

}
