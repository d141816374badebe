/*
 * Adds to the shared item fields one merchant's pricing, as separate price, shipping, tax and
 * total Price values, along with a detail link, a merchant and a mid value.
 */
package com.zendaro.android.client.model;

/**
 * One merchant's offer, alone or inside a {@link Product}.
 */
public class Offer extends BaseInventoryItem {

	private static final long serialVersionUID = 1L;

	private Integer mid;
	private Price price;
	/**
	 * Shipping and tax are Price objects separate from the base price; totalPrice, detailUrl and
	 * mid have setters but no getters in this class.
	 */
	private Price shipCost;
	private Price tax;
	private Price totalPrice;
	private String detailUrl;
	private Merchant merchant;

	public void setMid(Integer mid) {
		this.mid = mid;
	}

	public Price getPrice() {
		return price;
	}

	public void setPrice(Price price) {
		this.price = price;
	}

	public Price getShipCost() {
		return shipCost;
	}

	public void setShipCost(Price shipCost) {
		this.shipCost = shipCost;
	}

	public Price getTax() {
		return tax;
	}

	public void setTax(Price tax) {
		this.tax = tax;
	}

	public void setTotalPrice(Price totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setDetailUrl(String detailUrl) {
		this.detailUrl = detailUrl;
	}

	public Merchant getMerchant() {
		return merchant;
	}

	public void setMerchant(Merchant merchant) {
		this.merchant = merchant;
	}
}
