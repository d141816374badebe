package com.zendaro.android.activity;

import android.view.View;

/**
 * Click listener for the category search on the search results page.
 */
class CategorySearchOnClickListener implements View.OnClickListener {

	final SearchResultActivity activity;
	
	CategorySearchOnClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// Requests categories for the current filters. The response callback shows the choice
		// dialog.
		activity.performCategorySearch();
		
	}

}
