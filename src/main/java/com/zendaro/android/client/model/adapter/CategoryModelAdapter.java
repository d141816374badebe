/*
 * Rebuilds the catalog taxonomy as a tree of Category objects: fromCatalogAPI starts at the
 * top-level categories, and convertChildren and convertCategory call each other to descend through
 * every level.
 */
package com.zendaro.android.client.model.adapter;

import com.zendaro.android.client.model.Category;
import com.zendaro.android.model.CategoriesType;
import com.zendaro.android.model.CategoryType;
import com.zendaro.android.model.TaxonomyResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryModelAdapter {

	protected CategoryModelAdapter() {
	}
	
	/**
	 * Returns null when the response or its taxonomy is missing, but an empty list when the
	 * taxonomy has no categories.
	 */
	public static List<Category> fromCatalogAPI(TaxonomyResponse response ){
		List<Category> categories = null;
		if (null != response && null != response.getTaxonomy()){
			categories = convertChildren(response.getTaxonomy().getCategories());
		}
		return categories;
	}
	
	private static List<Category> convertChildren(CategoriesType children){
		List<Category> convertedChildren;
		if(null != children && !children.getCategory().isEmpty()) {
			convertedChildren = new ArrayList<Category>();
			for (CategoryType child : children.getCategory()){
				Category convChild = convertCategory(child);
				convertedChildren.add(convChild);
			}
		} else {
			// Leaf categories get a shared immutable empty list, so adding children to it later
			// throws.
			convertedChildren = Collections.emptyList();
		}
		return convertedChildren;
	}
	
	private static Category convertCategory(CategoryType category){
		Category converted = new Category();
		converted.setId(category.getId());
		converted.setName(category.getName());
		// The URL is left unset when the category carries none.
		if(category.getUrl() != null){
			converted.setURL(category.getUrl().getValue());
		}
		converted.setChildren(convertChildren(category.getChildren()));
		return converted;
	}
}
