/*
 * Mutable set of optional search parameters, shared by product and attribute searches. Every field
 * starts null and the catalog client sends only the ones set, so a caller sets just what it needs.
 */
package com.zendaro.android.client.model.request;

/**
 * A product and offer search. productId holds ids each followed by ";", of the kind productType names.
 */
public class ProductSearchRequest implements SearchRequest {

	/**
	 * Sent as the apiKey, publisherId and placementId query parameters when set.
	 */
	private String apiKey;
	private String publisherId;
	private Integer placementId;
	private String keyword;
	/**
	 * Sent as start; numResults below goes out under the name results.
	 */
	private Integer start;
	private Integer numResults;
	private String zipCode;
	private String categoryId;
	private String brandId;
	/**
	 * merchantId is a Long while brandId and categoryId are strings; each is sent through
	 * toString.
	 */
	private Long merchantId;
	private String attFilter;
	/**
	 * For example, "101;102;" with productType SZPID names two product ids.
	 */
	private String productId;
	/**
	 * Sent as productIdType, by constant name.
	 */
	private ProductType productType;
	/**
	 * Sent as resultsOffers when set.
	 */
	private Integer resultsOffers;

	public String getApiKey() {
		return apiKey;
	}

	public void setApiKey(String apiKey) {
		this.apiKey = apiKey;
	}

	public String getPublisherId() {
		return publisherId;
	}

	public void setPublisherId(String publisherId) {
		this.publisherId = publisherId;
	}

	public Integer getPlacementId() {
		return placementId;
	}

	public void setPlacementId(Integer placementId) {
		this.placementId = placementId;
	}

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public Integer getStart() {
		return start;
	}

	public void setStart(Integer start) {
		this.start = start;
	}

	public Integer getNumResults() {
		return numResults;
	}

	public void setNumResults(Integer numResults) {
		this.numResults = numResults;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getBrandId() {
		return brandId;
	}

	public void setBrandId(String brandId) {
		this.brandId = brandId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getAttFilter() {
		return attFilter;
	}

	public void setAttFilter(String attFilter) {
		this.attFilter = attFilter;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public ProductType getProductType() {
		return productType;
	}

	public void setProductType(ProductType productType) {
		this.productType = productType;
	}

	public Integer getResultsOffers() {
		return resultsOffers;
	}

	public void setResultsOffers(Integer resultsOffers) {
		this.resultsOffers = resultsOffers;
	}

	/**
	 * What the ids in {@link ProductSearchRequest#getProductId()} are: offer ids (SZOID) or product
	 * ids (SZPID).
	 */
	public enum ProductType {
		/**
		 * The constant name itself is what goes into the query.
		 */
		SZOID, SZPID;
	}
}
