/*
 * Holds the uid that the list server returns for a user.
 */
package com.zendaro.android.windowshopper.client.model;

public class UserIdentityResponse {

	private String uid;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
