package com.zendaro.android.activity.tab;

import android.content.Context;
import android.util.Log;

import com.zendaro.android.activity.CatalogAPIAsyncTask;
import com.zendaro.android.async.Favorites;
import com.zendaro.android.async.WindowShopperResponseCallback;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.request.SearchRequest;

/**
 * Gets the favorites and starts up to two catalog lookups, one for offers and one for products.
 */
class MyFavoritesTabActivity$FavoritesActivityWindowShopperResponseCallback
		implements
			WindowShopperResponseCallback {

	final MyFavoritesTabActivity activity;
	Context context;

	public MyFavoritesTabActivity$FavoritesActivityWindowShopperResponseCallback(
			MyFavoritesTabActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}

	@Override
	public void renderWindowShopperResponse(Favorites favorites) {

		// getOfferIds and getProductIds must not be null, because isEmpty is called on both.
		Log.d("BIZRATE_MyFavoritesTabActivity", favorites.toString());

		// handle offerIds
		if (!favorites.getOfferIds().isEmpty()) {
			final ProductSearchRequest request = activity
					.createCatalogAPIOfferRequest(favorites);
			MyFavoritesTabActivity$FavoritesSearchResponseCallback favoritesSearchResponseCallback = new MyFavoritesTabActivity$FavoritesSearchResponseCallback(
					activity, context);

			final CatalogAPIAsyncTask catalogAPIAsyncTask = new CatalogAPIAsyncTask(
					favoritesSearchResponseCallback, context);
			catalogAPIAsyncTask.execute(new SearchRequest[] {request});
		}

		// handle productIds
		if (!favorites.getProductIds().isEmpty()) {
			final ProductSearchRequest request = activity
					.createCatalogAPIProductRequest(favorites);
			MyFavoritesTabActivity$FavoritesSearchResponseCallback favoritesSearchResponseCallback = new MyFavoritesTabActivity$FavoritesSearchResponseCallback(
					activity, context);

			final CatalogAPIAsyncTask catalogAPIAsyncTask = new CatalogAPIAsyncTask(
					favoritesSearchResponseCallback, context);
			catalogAPIAsyncTask.execute(new SearchRequest[] {request});
		}

	}
}
