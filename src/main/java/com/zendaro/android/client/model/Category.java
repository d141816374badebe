/*
 * Serializable node of the category tree: an id, a name and a URL, plus child categories that are
 * Category objects themselves, so nesting can go to any depth.
 */
package com.zendaro.android.client.model;

import java.io.Serializable;
import java.util.List;

public class Category implements Serializable {

	private static final long serialVersionUID = 1L;

	private Long id;
	private String name;
	private String URL;
	private List<Category> children;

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

	public void setURL(String URL) {
		this.URL = URL;
	}

	public List<Category> getChildren() {
		return children;
	}

	public void setChildren(List<Category> children) {
		this.children = children;
	}
}
