/*
 * Sign-in data for the list server: an e-mail address, a password and the user id the device
 * currently uses, each kept as set with no checks.
 */
package com.zendaro.android.windowshopper.client.model;

public class AuthenticationRequest {

	private String emailAddress;
	private String password;
	private String currentUserId;

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getCurrentUserId() {
		return currentUserId;
	}

	public void setCurrentUserId(String currentUserId) {
		this.currentUserId = currentUserId;
	}
}
