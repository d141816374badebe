/*
 * The fields of an account creation request to the list server. From the user it carries an
 * e-mail, a password, a newsletter choice and a nickname. It also carries the request IP, user id,
 * source type, hashed id, client id and session id. Each is a plain property with no checks, and
 * any field left unset stays null.
 */
package com.zendaro.android.windowshopper.client.model;

public class AccountCreationRequest {

	private String emailAddress;
	/**
	 * Stored as given; this class neither hashes nor hides the password.
	 */
	private String password;
	/**
	 * A Boolean, not a boolean, so an unanswered choice can stay null instead of reading false.
	 */
	private Boolean newsLetterOptIn;
	private String nickname;
	private String requestIp;
	private String userId;
	private String sourceType;
	private String hashedId;
	private String clientId;
	private String sessionId;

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

	public Boolean getNewsLetterOptIn() {
		return newsLetterOptIn;
	}

	public void setNewsLetterOptIn(Boolean newsLetterOptIn) {
		this.newsLetterOptIn = newsLetterOptIn;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRequestIp() {
		return requestIp;
	}

	public void setRequestIp(String requestIp) {
		this.requestIp = requestIp;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getHashedId() {
		return hashedId;
	}

	public void setHashedId(String hashedId) {
		this.hashedId = hashedId;
	}

	public String getClientId() {
		return clientId;
	}

	public void setClientId(String clientId) {
		this.clientId = clientId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
}
