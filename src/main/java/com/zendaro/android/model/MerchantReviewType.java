package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * Plain holder for one merchant review. Setters store values as given, with no checks. Reference
 * fields stay null until set, while hasMerchantResponse defaults to false and reviewId to 0. An
 * unset id therefore looks the same as an id of 0.
 */
public class MerchantReviewType {

	protected String nickname;
	protected String url;
	protected DimensionalAverages dimensionalAverages;
	protected String ffComment;
	protected String posComment;
	/**
	 * The setter keeps the caller's instance rather than a copy. XMLGregorianCalendar is mutable,
	 * so later changes made through that reference show up here.
	 */
	protected XMLGregorianCalendar reviewDate;
	/**
	 * This flag is stored apart from reviewResponses and nothing keeps the two in step. It can be
	 * true while reviewResponses is null or empty, and false while responses exist.
	 */
	protected boolean hasMerchantResponse;
	protected ReviewResponses reviewResponses;
	protected long reviewId;

	/**
	 * Gets the value of the nickname property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getNickname() {
		return nickname;
	}

	/**
	 * Sets the value of the nickname property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setNickname(String value) {
		this.nickname = value;
	}

	/**
	 * Gets the value of the url property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Sets the value of the url property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setUrl(String value) {
		this.url = value;
	}

	/**
	 * Gets the value of the dimensionalAverages property.
	 *
	 * @return possible object is
	 *         {@link DimensionalAverages }
	 */
	public DimensionalAverages getDimensionalAverages() {
		return dimensionalAverages;
	}

	/**
	 * Sets the value of the dimensionalAverages property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link DimensionalAverages }
	 */
	public void setDimensionalAverages(DimensionalAverages value) {
		this.dimensionalAverages = value;
	}

	/**
	 * Gets the value of the ffComment property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getFfComment() {
		return ffComment;
	}

	/**
	 * Sets the value of the ffComment property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setFfComment(String value) {
		this.ffComment = value;
	}

	/**
	 * Gets the value of the posComment property.
	 *
	 * @return possible object is
	 *         {@link String }
	 */
	public String getPosComment() {
		return posComment;
	}

	/**
	 * Sets the value of the posComment property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link String }
	 */
	public void setPosComment(String value) {
		this.posComment = value;
	}

	/**
	 * Gets the value of the reviewDate property.
	 *
	 * @return possible object is
	 *         {@link XMLGregorianCalendar }
	 */
	public XMLGregorianCalendar getReviewDate() {
		return reviewDate;
	}

	/**
	 * Sets the value of the reviewDate property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link XMLGregorianCalendar }
	 */
	public void setReviewDate(XMLGregorianCalendar value) {
		this.reviewDate = value;
	}

	/**
	 * Gets the value of the hasMerchantResponse property.
	 *
	 */
	public boolean isHasMerchantResponse() {
		return hasMerchantResponse;
	}

	/**
	 * Sets the value of the hasMerchantResponse property.
	 *
	 */
	public void setHasMerchantResponse(boolean value) {
		this.hasMerchantResponse = value;
	}

	/**
	 * Gets the value of the reviewResponses property.
	 *
	 * @return possible object is
	 *         {@link ReviewResponses }
	 */
	public ReviewResponses getReviewResponses() {
		return reviewResponses;
	}

	/**
	 * Sets the value of the reviewResponses property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link ReviewResponses }
	 */
	public void setReviewResponses(ReviewResponses value) {
		this.reviewResponses = value;
	}

	/**
	 * Gets the value of the reviewId property.
	 *
	 */
	public long getReviewId() {
		return reviewId;
	}

	/**
	 * Sets the value of the reviewId property.
	 *
	 */
	public void setReviewId(long value) {
		this.reviewId = value;
	}

	/**
	 * Wrapper around the list of averages. The list has no setter; callers fill it through the
	 * live list that getAverage returns.
	 */
	public static class DimensionalAverages {

		protected List<Average> average;

		/**
		 * Gets the value of the average property.
		 *
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside this object.
		 * This is why there is not a <CODE>set</CODE> method for the average property.
		 *
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getAverage().add(newItem);
		 * </pre>
		 *
		 *
		 * Objects of the following type(s) are allowed in the list
		 * {@link Average }
		 *
		 * @return List
		 */
		public List<Average> getAverage() {
			// The list is created on first access, so the getter never returns null but the field
			// can still be null. Code that reads the field directly, rather than through this
			// getter, must handle null. Calling the getter on an empty holder allocates an empty
			// list as a side effect.
			if (average == null) {
				average = new ArrayList<Average>();
			}
			return this.average;
		}

	}

	/**
	 * sourceOfLastResponse is stored apart from the list, and nothing ties it to the
	 * responseSource of the list's last element.
	 */
	public static class ReviewResponses {

		protected ResponseSourceEnumType sourceOfLastResponse;
		protected List<ReviewResponse> reviewResponse;

		/**
		 * Gets the value of the sourceOfLastResponse property.
		 *
		 * @return possible object is
		 *         {@link ResponseSourceEnumType }
		 */
		public ResponseSourceEnumType getSourceOfLastResponse() {
			return sourceOfLastResponse;
		}

		/**
		 * Sets the value of the sourceOfLastResponse property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link ResponseSourceEnumType }
		 */
		public void setSourceOfLastResponse(ResponseSourceEnumType value) {
			this.sourceOfLastResponse = value;
		}

		/**
		 * Gets the value of the reviewResponse property.
		 *
		 * This accessor method returns a reference to the live list,
		 * not a snapshot. Therefore any modification you make to the
		 * returned list will be present inside this object.
		 * This is why there is not a <CODE>set</CODE> method for the reviewResponse property.
		 *
		 * For example, to add a new item, do as follows:
		 * <pre>
		 *    getReviewResponse().add(newItem);
		 * </pre>
		 *
		 *
		 * Objects of the following type(s) are allowed in the list
		 * {@link ReviewResponse }
		 *
		 * @return List
		 */
		public List<ReviewResponse> getReviewResponse() {
			// Created on first access, as with the other list getters, so this never returns null;
			// the returned list is live.
			if (reviewResponse == null) {
				reviewResponse = new ArrayList<ReviewResponse>();
			}
			return this.reviewResponse;
		}

	}

}
