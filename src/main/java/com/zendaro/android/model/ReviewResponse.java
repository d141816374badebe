package com.zendaro.android.model;

/**
 * One response to a review. Both fields are null until set, so callers must check responseSource
 * before switching on it.
 */
public class ReviewResponse {

	protected String responseText;
	/**
	 * Holds the enum constant, not its text. Use value() to get "Merchant" or "Consumer", and
	 * fromValue to go back.
	 */
	protected ResponseSourceEnumType responseSource;

	/**
	 * Gets the value of the responseText property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getResponseText() {
		return responseText;
	}

	/**
	 * Sets the value of the responseText property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setResponseText(String value) {
		this.responseText = value;
	}

	/**
	 * Gets the value of the responseSource property.
	 *
	 * @return possible object is
	 *         {@link ResponseSourceEnumType }
	 */
	public ResponseSourceEnumType getResponseSource() {
		return responseSource;
	}

	/**
	 * Sets the value of the responseSource property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link ResponseSourceEnumType }
	 */
	public void setResponseSource(ResponseSourceEnumType value) {
		this.responseSource = value;
	}

}
