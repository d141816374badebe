package com.zendaro.android.client.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

/**
 * The Product is a JavaBean representation of a Product as it is received from
 * the API.
 * 
 */

public class Product extends BaseInventoryItem implements Serializable {

	/**
	 * Serial version
	 */
	private static final long serialVersionUID = 7526472295622776147L;

	/**
	 * The offers of the product
	 */
	private List<Offer> offers;
	
	private PriceSet priceSet;
	
	public PriceSet getPriceSet() {
		return priceSet;
	}

	public void setPriceSet(PriceSet priceSet) {
		this.priceSet = priceSet;
	}

	@Override
	public String toString() {
		return "Product{" +
			super.toString() + 
			", priceSet=" + priceSet +
			'}';
	}

	/**
	 * @return the offers, an empty list if none were set
	 */
	public List<Offer> getOffers() {
		// A missing list becomes Collections.emptyList(), which is immutable, so callers must not
		// add to the returned list.
		if (null == offers) {
			offers = Collections.emptyList();
		}
		return offers;
	}

	/**
	 * @param offers the offers to set
	 */
	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}

	
}
