/*
 * Serializable summary of a product's offers: the lowest and highest Price and a store count. The
 * count has only a setter.
 */
package com.zendaro.android.client.model;

import java.io.Serializable;

/**
 * The price range of a product's offers.
 */
public class PriceSet implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer numStores;
	private Price minPrice;
	private Price maxPrice;

	public void setNumStores(Integer numStores) {
		this.numStores = numStores;
	}

	public Price getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(Price minPrice) {
		this.minPrice = minPrice;
	}

	public Price getMaxPrice() {
		return maxPrice;
	}

	public void setMaxPrice(Price maxPrice) {
		this.maxPrice = maxPrice;
	}
}
