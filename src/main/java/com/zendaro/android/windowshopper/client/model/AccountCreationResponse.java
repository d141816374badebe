/*
 * The list server's answer to account creation: metadata, a result code, the new user id and a
 * version number.
 */
package com.zendaro.android.windowshopper.client.model;

public class AccountCreationResponse {

	private ResponseMetadata responseMetadata;
	private AccountCreationResultEnumType resultCode;
	private String userId;
	/**
	 * A primitive int, so it reads 0 until set.
	 */
	private int version;

	public ResponseMetadata getResponseMetadata() {
		return responseMetadata;
	}

	public void setResponseMetadata(ResponseMetadata responseMetadata) {
		this.responseMetadata = responseMetadata;
	}

	public AccountCreationResultEnumType getResultCode() {
		return resultCode;
	}

	public void setResultCode(AccountCreationResultEnumType resultCode) {
		this.resultCode = resultCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}
}
