package com.zendaro.android.activity.tab;

import android.content.Context;

import com.zendaro.android.activity.CatalogResponseCallback;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;

/**
 * Adds the offers and products from one catalog response to the activity's list.
 */
class MyFavoritesTabActivity$FavoritesSearchResponseCallback
		implements
			CatalogResponseCallback {

	final MyFavoritesTabActivity activity;
	Context context;

	public MyFavoritesTabActivity$FavoritesSearchResponseCallback(
			MyFavoritesTabActivity searchResultsActivity, Context context) {
		this.activity = searchResultsActivity;
		this.context = context;
	}

	public void renderCatalogResponse(SearchResponse searchResponse) {

		// The cast assumes every response passed here is a ProductSearchResponse.
		ProductSearchResponse productSearchResponse = (ProductSearchResponse) searchResponse;

		// Null lists are skipped. Items are appended, not replaced, so repeated responses add
		// duplicates.
		if (productSearchResponse.getOffers() != null) {
			activity.items.addAll(productSearchResponse.getOffers());
		}

		if (productSearchResponse.getProducts() != null) {
			activity.items.addAll(productSearchResponse.getProducts());
		}

		// Runs after both additions so the list redraws once per response.
		activity.adapter.notifyDataSetChanged();

	}

}
