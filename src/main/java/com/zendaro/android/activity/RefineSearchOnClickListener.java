package com.zendaro.android.activity;

import android.view.View;

/**
 * Click listener for the refine search button on the search results page.
 */
class RefineSearchOnClickListener implements View.OnClickListener{

	final SearchResultActivity activity;
	
	RefineSearchOnClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {

		// Requests attributes for the keyword. The response callback shows the refine dialog.
		activity.performAttributeSearch();
	
	}

}
