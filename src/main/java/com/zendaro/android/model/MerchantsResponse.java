package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One result set of merchants plus a total. totalMerchants is a boxed Long and may be null, which
 * is not the same as 0. Unboxing it into a long when unset throws NullPointerException.
 */
public class MerchantsResponse {

	protected List<Merchant> merchant;
	protected Long totalMerchants;

	/**
	 * Gets the value of the merchant property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * This is why there is not a <CODE>set</CODE> method for the merchant property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getMerchant().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link Merchant }
	 *
	 * @return List
	 */
	public List<Merchant> getMerchant() {
		// The list is created on first access, so this never returns null. Adding to the returned
		// list changes this object.
		if (merchant == null) {
			merchant = new ArrayList<Merchant>();
		}
		return this.merchant;
	}

	/**
	 * Gets the value of the totalMerchants property.
	 *
	 * @return possible object is
	 *         {@link Long }
	 */
	public Long getTotalMerchants() {
		return totalMerchants;
	}

	/**
	 * Sets the value of the totalMerchants property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Long }
	 */
	public void setTotalMerchants(Long value) {
		this.totalMerchants = value;
	}

	/**
	 * One merchant entry. The nested objects are null until set. mid is a primitive, so an unset
	 * value reads as 0.
	 */
	public static class Merchant {

		protected MerchInfoType merchantInfo;
		protected MerchantRating merchantRating;
		protected MerchantReviews merchantReviews;
		protected long mid;

		/**
		 * Gets the value of the merchantInfo property.
		 *
		 * @return possible object is
		 *         {@link MerchInfoType }
		 */
		public MerchInfoType getMerchantInfo() {
			return merchantInfo;
		}

		/**
		 * Sets the value of the merchantInfo property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link MerchInfoType }
		 */
		public void setMerchantInfo(MerchInfoType value) {
			this.merchantInfo = value;
		}

		/**
		 * Gets the value of the merchantRating property.
		 *
		 * @return possible object is
		 *         {@link MerchantRating }
		 */
		public MerchantRating getMerchantRating() {
			return merchantRating;
		}

		/**
		 * Sets the value of the merchantRating property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link MerchantRating }
		 */
		public void setMerchantRating(MerchantRating value) {
			this.merchantRating = value;
		}

		/**
		 * Gets the value of the merchantReviews property.
		 *
		 * @return possible object is
		 *         {@link MerchantReviews }
		 */
		public MerchantReviews getMerchantReviews() {
			return merchantReviews;
		}

		/**
		 * Sets the value of the merchantReviews property.
		 *
		 * @param value
		 *            allowed object is
		 *            {@link MerchantReviews }
		 */
		public void setMerchantReviews(MerchantReviews value) {
			this.merchantReviews = value;
		}

		/**
		 * Gets the value of the mid property.
		 *
		 */
		public long getMid() {
			return mid;
		}

		/**
		 * Sets the value of the mid property.
		 *
		 */
		public void setMid(long value) {
			this.mid = value;
		}

		/**
		 * Single-field wrapper; getRating returns null until setRating is called.
		 */
		public static class MerchantRating {

			protected MerchRatingType rating;

			/**
			 * Gets the value of the rating property.
			 *
			 * @return possible object is
			 *         {@link MerchRatingType }
			 */
			public MerchRatingType getRating() {
				return rating;
			}

			/**
			 * Sets the value of the rating property.
			 *
			 * @param value
			 *            allowed object is
			 *            {@link MerchRatingType }
			 */
			public void setRating(MerchRatingType value) {
				this.rating = value;
			}

		}

		/**
		 * numberOfReviews is set independently of the review list. Nothing keeps it equal to
		 * getReview().size(), so it may count reviews that are not in the list.
		 */
		public static class MerchantReviews {

			protected long numberOfReviews;
			protected List<MerchantReviewType> review;

			/**
			 * Gets the value of the review property.
			 *
			 * This accessor method returns a reference to the live list,
			 * not a snapshot. Therefore any modification you make to the
			 * returned list will be present inside this object.
			 * This is why there is not a <CODE>set</CODE> method for the review property.
			 *
			 * For example, to add a new item, do as follows:
			 * <pre>
			 *    getReview().add(newItem);
			 * </pre>
			 *
			 *
			 * Objects of the following type(s) are allowed in the list
			 * {@link MerchantReviewType }
			 *
			 * @return List
			 */
			public List<MerchantReviewType> getReview() {
				// Created on first access, so the getter never returns null; the field itself can
				// still be null.
				if (review == null) {
					review = new ArrayList<MerchantReviewType>();
				}
				return this.review;
			}

			/**
			 * Gets the value of the numberOfReviews property.
			 *
			 */
			public long getNumberOfReviews() {
				return numberOfReviews;
			}

			/**
			 * Sets the value of the numberOfReviews property.
			 *
			 */
			public void setNumberOfReviews(long value) {
				this.numberOfReviews = value;
			}

		}

	}

}
