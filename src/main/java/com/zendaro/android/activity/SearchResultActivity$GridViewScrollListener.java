package com.zendaro.android.activity;

import android.view.View;
import android.widget.AbsListView;

/**
 * Handles the scroll updates on the search results page.
 */
class SearchResultActivity$GridViewScrollListener implements AbsListView.OnScrollListener {
	/**
	 * Button height in dp. It is multiplied by display density to get the bottom padding in
	 * pixels, e.g. 35 × 1.5 = 52.5, which is truncated to 52.
	 */
	private final Float LOAD_MORE_BUTTON_SIZE = 35.0f;
	
	final SearchResultActivity activity;
	SearchResultActivity$GridViewScrollListener(SearchResultActivity activity) {
		this.activity = activity;
		
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
     * If we're currently at the bottom of the list, expose the button to load more results.
     * If not, hide the button.
     */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		

		// True when the last visible row is the last item, including when everything fits on
		// screen. With no items both sides are 0, so the test passes then too.
		if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount <= activity.items.size())) {
			this.activity.btn_load_more.setVisibility(View.VISIBLE);
			
			// Makes the content expanded so the button stays at the bottom, and not on top of the last product.
			Float scale = activity.getResources().getDisplayMetrics().density;
			Float pixelValue =  LOAD_MORE_BUTTON_SIZE * scale; 
			
			// Only the view for the current mode is padded, since the other one is not in the
			// layout being shown.
			if (SearchResultActivity.isGridView) {
				activity.grid_search_results.setPadding(activity.grid_search_results.getPaddingLeft(), activity.grid_search_results.getPaddingTop(), 
						activity.grid_search_results.getPaddingRight(), pixelValue.intValue());
			} else {
				activity.list_search_results.setPadding(activity.list_search_results.getPaddingLeft(), activity.list_search_results.getPaddingTop(), 
						activity.list_search_results.getPaddingRight(), pixelValue.intValue());
			}			
		} else {
			this.activity.btn_load_more.setVisibility(View.GONE);
			
			// Restore the bottom padding
			if (SearchResultActivity.isGridView) {
				activity.grid_search_results.setPadding(activity.grid_search_results.getPaddingLeft(), activity.grid_search_results.getPaddingTop(), 
						activity.grid_search_results.getPaddingRight(), 0);	
			} else {
				activity.list_search_results.setPadding(activity.list_search_results.getPaddingLeft(), activity.list_search_results.getPaddingTop(), 
						activity.list_search_results.getPaddingRight(), 0);
			}
		}
	
	}
}
