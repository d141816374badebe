package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalog API's product search answer. Product and offer entries stay raw maps, which
 * CatalogResponseModelAdapter converts by their "type".
 */
public class ProductResponse {

	protected Classification classification;
	protected RelatedAttributes relatedAttributes;
	protected Products products;
	protected Offers offers;

	public Classification getClassification() {
		return classification;
	}

	public void setClassification(Classification value) {
		this.classification = value;
	}

	public RelatedAttributes getRelatedAttributes() {
		return relatedAttributes;
	}

	public void setRelatedAttributes(RelatedAttributes value) {
		this.relatedAttributes = value;
	}

	public Products getProducts() {
		return products;
	}

	public void setProducts(Products value) {
		this.products = value;
	}

	public Offers getOffers() {
		return offers;
	}

	public void setOffers(Offers value) {
		this.offers = value;
	}

	public static class Classification {

		protected Double relevancyScore;

		public Double getRelevancyScore() {
			return relevancyScore;
		}

		public void setRelevancyScore(Double value) {
			this.relevancyScore = value;
		}
	}

	public static class RelatedAttributes {

		protected List<AttributeType> attribute;

		/**
		 * Created on first access, so this never returns null.
		 */
		public List<AttributeType> getAttribute() {
			if (attribute == null) {
				attribute = new ArrayList<AttributeType>();
			}
			return this.attribute;
		}
	}

	public static class Products {

		protected List<Object> product;
		protected long totalResults;

		/**
		 * Created on first access, so this never returns null.
		 */
		public List<Object> getProduct() {
			if (product == null) {
				product = new ArrayList<Object>();
			}
			return this.product;
		}

		public long getTotalResults() {
			return totalResults;
		}

		public void setTotalResults(long value) {
			this.totalResults = value;
		}
	}

	public static class Offers {

		protected List<Object> offer;
		protected long totalResults;

		/**
		 * Created on first access, so this never returns null.
		 */
		public List<Object> getOffer() {
			if (offer == null) {
				offer = new ArrayList<Object>();
			}
			return this.offer;
		}

		public long getTotalResults() {
			return totalResults;
		}

		public void setTotalResults(long value) {
			this.totalResults = value;
		}
	}

}
