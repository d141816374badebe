package com.zendaro.android.model;

import java.util.ArrayList;
import java.util.List;

public class CategoriesType {

	protected List<CategoryType> category;

	/**
	 * Created on first access, so this never returns null.
	 */
	public List<CategoryType> getCategory() {
		if (category == null) {
			category = new ArrayList<CategoryType>();
		}
		return this.category;
	}

}
