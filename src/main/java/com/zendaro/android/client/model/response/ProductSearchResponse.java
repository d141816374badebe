/*
 * Result of a product search: matching offers and products in separate lists, a total result
 * count, a relevancy score and related attributes keyed by string. The score and attributes have
 * setters only.
 */
package com.zendaro.android.client.model.response;

import com.zendaro.android.client.model.Attribute;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.client.model.Product;
import java.util.List;
import java.util.Map;

public class ProductSearchResponse implements SearchResponse {

	private Integer totalResults;
	private Double relevancyScore;
	/**
	 * Keyed by String; each value is a full Attribute with its own values.
	 */
	private Map<String, Attribute> relatedAttributes;
	private List<Offer> offers;
	private List<Product> products;

	public Integer getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(Integer totalResults) {
		this.totalResults = totalResults;
	}

	public void setRelevancyScore(Double relevancyScore) {
		this.relevancyScore = relevancyScore;
	}

	public void setRelatedAttributes(Map<String, Attribute> relatedAttributes) {
		this.relatedAttributes = relatedAttributes;
	}

	public List<Offer> getOffers() {
		return offers;
	}

	public void setOffers(List<Offer> offers) {
		this.offers = offers;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}
}
