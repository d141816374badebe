/*
 * Result of a category search: the converted top-level categories and their count, which is null
 * when the category list is null.
 */
package com.zendaro.android.client.model.response;

import com.zendaro.android.client.model.Category;
import java.util.List;

public class CategorySearchResponse implements SearchResponse {

	private Integer totalResults;
	private List<Category> categories;

	public Integer getTotalResults() {
		return totalResults;
	}

	public void setTotalResults(Integer totalResults) {
		this.totalResults = totalResults;
	}

	public List<Category> getCategories() {
		return categories;
	}

	public void setCategories(List<Category> categories) {
		this.categories = categories;
	}
}
