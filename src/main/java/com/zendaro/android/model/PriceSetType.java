package com.zendaro.android.model;

/**
 * Holds a price range and a store count. Nothing checks that minPrice is no greater than maxPrice,
 * and either may be null. stores is a boxed Long, so it can be null as distinct from 0.
 */
public class PriceSetType {

	protected PriceType minPrice;
	protected PriceType maxPrice;
	protected Long stores;

	/**
	 * Gets the value of the minPrice property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getMinPrice() {
		return minPrice;
	}

	/**
	 * Sets the value of the minPrice property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setMinPrice(PriceType value) {
		this.minPrice = value;
	}

	/**
	 * Gets the value of the maxPrice property.
	 *
	 * @return possible object is
	 *         {@link PriceType }
	 */
	public PriceType getMaxPrice() {
		return maxPrice;
	}

	/**
	 * Sets the value of the maxPrice property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link PriceType }
	 */
	public void setMaxPrice(PriceType value) {
		this.maxPrice = value;
	}

	/**
	 * Gets the value of the stores property.
	 *
	 * @return possible object is
	 *         {@link Long }
	 */
	public Long getStores() {
		return stores;
	}

	/**
	 * Sets the value of the stores property.
	 *
	 * @param value
	 *            allowed object is
	 *            {@link Long }
	 */
	public void setStores(Long value) {
		this.stores = value;
	}

	@Override
	public String toString() {
		// Prices print through PriceType's own toString; null fields print as "null".
		return "PriceSetType{" +
				"minPrice=" + minPrice +
				", maxPrice=" + maxPrice +
				", stores=" + stores +
				'}';
	}
}
