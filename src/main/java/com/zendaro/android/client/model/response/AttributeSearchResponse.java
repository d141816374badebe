/*
 * Result of an attribute search: the related-attributes block of the product response and a count
 * of its attribute entries. Both stay null when the response carried none.
 */
package com.zendaro.android.client.model.response;

import com.zendaro.android.model.ProductResponse;

public class AttributeSearchResponse implements SearchResponse {

	private Integer totalResults;
	private ProductResponse.RelatedAttributes attributes;

	public Integer getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(Integer totalResults) {
		this.totalResults = totalResults;
	}

	public ProductResponse.RelatedAttributes getAttributes() {
		return attributes;
	}

	public void setAttributes(ProductResponse.RelatedAttributes attributes) {
		this.attributes = attributes;
	}
}
