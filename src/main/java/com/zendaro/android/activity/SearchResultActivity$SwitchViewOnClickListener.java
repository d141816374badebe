package com.zendaro.android.activity;

import android.content.Context;
import android.view.View;

class SearchResultActivity$SwitchViewOnClickListener implements View.OnClickListener {

	final SearchResultActivity activity;
	Context context;
	
	public SearchResultActivity$SwitchViewOnClickListener(SearchResultActivity activity,
			Context context) {
		this.activity = activity;
		this.context = context;
	}
	
    // switch to and from grid/list view
	public void onClick(View v)
	{
		// Flips the static mode, then rebuilds in order: layout, then binding, then redisplay of
		// the existing items, with no new request.
		SearchResultActivity.isGridView = !SearchResultActivity.isGridView;

		activity.setContentView(activity.chooseLayout());
		activity.bindCallbacksToViewElements();
		activity.populateDisplayWithSearchResults();
	}

}
