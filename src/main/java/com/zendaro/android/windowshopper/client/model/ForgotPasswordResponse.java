/*
 * Holds the password reset reply that forgotPassword deserializes: a result code from
 * ForgotPasswordEnumType, response metadata and a version.
 */
package com.zendaro.android.windowshopper.client.model;

public class ForgotPasswordResponse {

	protected ResponseMetadata responseMetadata;
    protected ForgotPasswordEnumType resultCode;
	/**
	 * Stays 0 when the reply has no version field.
	 */
	protected int version;

    
    public ResponseMetadata getResponseMetadata() {
		return responseMetadata;
	}


	public void setResponseMetadata(ResponseMetadata responseMetadata) {
		this.responseMetadata = responseMetadata;
	}


	public ForgotPasswordEnumType getResultCode() {
        return resultCode;
    }

    
    public void setResultCode(ForgotPasswordEnumType value) {
        this.resultCode = value;
    }


	public int getVersion() {
		return version;
	}


	public void setVersion(int version) {
		this.version = version;
	}

}
