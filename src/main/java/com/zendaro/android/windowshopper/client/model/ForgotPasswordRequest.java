/*
 * Holds only the e-mail address that a password reset request is made for.
 */
package com.zendaro.android.windowshopper.client.model;

public class ForgotPasswordRequest {

	private String emailAddress;

	public String getEmailAddress() {
		return emailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}
}
