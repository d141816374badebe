package com.zendaro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Click listener for a text search on the search results page.
 */
class SearchResultActivity$SearchQueryOnClickListener implements View.OnClickListener {

	final SearchResultActivity activity;
	private Context context;
    
    public SearchResultActivity$SearchQueryOnClickListener(SearchResultActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
    
    @Override
	public void onClick(View v) {
    	// Starts a new results screen with the typed text instead of re-querying here. This
    	// screen's items and offset stay as they are, and back returns to them.
    	Intent intent = new Intent(context, SearchResultActivity_.class);
        intent.putExtra("keyword", activity.txt_search.getText().toString());
        context.startActivity(intent);
	}
}
