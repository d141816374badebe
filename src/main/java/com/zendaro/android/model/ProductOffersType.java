package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * totalOffers, includedOffers and the size of the offer list are three separate values. Nothing
 * here keeps them in step, so includedOffers need not equal getOffer().size().
 */
public class ProductOffersType {

	protected List<OfferType> offer;
	protected long totalOffers;
	protected long includedOffers;

	/**
	 * Gets the value of the offer property.
	 *
	 * This accessor method returns a reference to the live list,
	 * not a snapshot. Therefore any modification you make to the
	 * returned list will be present inside this object.
	 * This is why there is not a <CODE>set</CODE> method for the offer property.
	 *
	 * For example, to add a new item, do as follows:
	 * <pre>
	 *    getOffer().add(newItem);
	 * </pre>
	 *
	 *
	 * Objects of the following type(s) are allowed in the list
	 * {@link OfferType }
	 *
	 * @return List
	 */
	public List<OfferType> getOffer() {
		// Created on first access, so this never returns null; adding to the returned list changes
		// this object.
		if (offer == null) {
			offer = new ArrayList<OfferType>();
		}
		return this.offer;
	}

	/**
	 * Gets the value of the totalOffers property.
	 *
	 */
	public long getTotalOffers() {
		return totalOffers;
	}

	/**
	 * Sets the value of the totalOffers property.
	 *
	 */
	public void setTotalOffers(long value) {
		this.totalOffers = value;
	}

	/**
	 * Gets the value of the includedOffers property.
	 *
	 */
	public long getIncludedOffers() {
		return includedOffers;
	}

	/**
	 * Sets the value of the includedOffers property.
	 *
	 */
	public void setIncludedOffers(long value) {
		this.includedOffers = value;
	}

}
