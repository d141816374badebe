/*
 * A catalog category: a numeric id, a name, a URL wrapper and its child categories, so categories
 * nest into a tree.
 */
package com.zendaro.android.model;

public class CategoryType {

	private Long id;
	private String name;
	private Url url;
	/**
	 * Null until set; only CategoriesType's inner list is created on access, not this holder.
	 */
	private CategoriesType children;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Url getUrl() {
		return url;
	}

	public void setUrl(Url url) {
		this.url = url;
	}

	public CategoriesType getChildren() {
		return children;
	}

	public void setChildren(CategoriesType children) {
		this.children = children;
	}
}
