package com.zendaro.android.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.zendaro.android.client.model.Category;
import com.zendaro.android.client.model.response.CategorySearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;

import java.util.List;

/**
 * Call back class for displaying the category name while
 * searching for new products on the result view screen. 
 */
class SearchResultActivity$SearchResultActivityCategoryResponseCallback implements CatalogResponseCallback {

	final SearchResultActivity activity;
	Context context;
	
	public SearchResultActivity$SearchResultActivityCategoryResponseCallback(SearchResultActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
		// This cast holds because performCategorySearch pairs this callback with a category search
		// request.
		CategorySearchResponse categoryGroup = (CategorySearchResponse) searchCatalogResponse;
		List<Category> categories = categoryGroup.getCategories();
		
		// Names and ids share index i, so a tapped row index selects the matching id in
		// CategoryChoiceClickListener.
		CharSequence[] items = new CharSequence[categories.size()];
		Long[] categoryIds = new Long[categories.size()];
		for(int i = 0; i < categories.size(); i++) {
			items[i] = categories.get(i).getName();
			categoryIds[i] = categories.get(i).getId();
		}
		
		// An empty category list still shows the dialog, with only its title and Cancel.
		AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
		builder.setTitle("Choose a category");
		builder.setItems(items, new CategoryChoiceClickListener(this, categoryIds));
		builder.setNegativeButton("Cancel", new CategoryCancelClickListener(this));
		builder.create().show();
	}
}
