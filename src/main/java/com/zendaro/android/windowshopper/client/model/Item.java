/*
 * Identifies an item in a list entry by its id, kind and category, as the list server returns it.
 */
package com.zendaro.android.windowshopper.client.model;

/**
 * A list entry's item; type is "OFFER" or "PRODUCT".
 */
public class Item {

	private String id;
	/**
	 * A plain string rather than an enum, so any other kind passes through unchanged.
	 */
	private String type;
	private Long categoryId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}
}
