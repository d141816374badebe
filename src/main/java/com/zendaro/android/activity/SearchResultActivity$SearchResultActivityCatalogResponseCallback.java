package com.zendaro.android.activity;

import android.content.Context;
import android.widget.Toast;

import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;

/**
 * Call back class used by the search results screen to populate the newly found
 * products if any.
 */
 class SearchResultActivity$SearchResultActivityCatalogResponseCallback implements CatalogResponseCallback {

	final SearchResultActivity activity;
	Context context;

	public SearchResultActivity$SearchResultActivityCatalogResponseCallback(SearchResultActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
		// add items to list and update display
		ProductSearchResponse productResponse = (ProductSearchResponse) searchCatalogResponse;
		// Products are added before offers. Both are appended, so repeated pages accumulate.
		this.activity.items.addAll(productResponse.getProducts());
		this.activity.items.addAll(productResponse.getOffers());
		// The display updates only for a non-null, non-zero total. Otherwise a toast shows, even
		// if items already holds earlier pages.
		if (searchCatalogResponse.getTotalResults() != null && searchCatalogResponse.getTotalResults() != 0)
		{
			this.activity.populateDisplayWithSearchResults();
		} else {
			Toast.makeText(this.context, "No results found", Toast.LENGTH_SHORT).show();
		}
	}
}
