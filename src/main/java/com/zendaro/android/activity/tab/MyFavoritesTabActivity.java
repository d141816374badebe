/*
 * Shows the user's favorite items in a list filled in asynchronously. onCreate first binds the
 * adapter over the shared items list and then runs a WindowShopperAPIAsyncTask, whose callback
 * receives a Favorites holding offer ids and product ids. For each non-empty id list, that
 * callback builds a catalog search request (SZOID for offers, SZPID for products) and runs its own
 * CatalogAPIAsyncTask. Each catalog callback appends the returned offers and products to items and
 * refreshes the adapter, so there are zero, one or two requests and results append in the order
 * they finish. Tapping a row opens product comparison with that item.
 */
package com.zendaro.android.activity.tab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zendaro.android.R;
import com.zendaro.android.activity.CatalogAPIAsyncTask;
import com.zendaro.android.activity.CatalogResponseCallback;
import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.async.Favorites;
import com.zendaro.android.async.WindowShopperAPIAsyncTask;
import com.zendaro.android.async.WindowShopperResponseCallback;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;
import com.zendaro.android.service.ProductSearchRequestFactory;
import com.zendaro.android.ui.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesTabActivity extends Activity {

	private static final String SEMICOLON_DELIMETER = ";";
	private static final String TAG = "BIZRATE_MyFavoritesTabActivity";

	ListView listView;

	final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/**
	 * Backing list of the adapter, written only by FavoritesSearchResponseCallback. Row positions
	 * index straight into it.
	 */
	final List<BaseInventoryItem> items = new ArrayList<BaseInventoryItem>();

	ProductListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_favorites_layout);
		// Must run before fetchFavoriteItems, because the search callbacks call
		// adapter.notifyDataSetChanged and need the adapter to exist.
		bindCallbacksToViewElements();
		fetchFavoriteItems();
	}

	protected void bindCallbacksToViewElements() {

		listView = (ListView) findViewById(R.id.productsList);
		adapter = new ProductListAdapter(this, listView, items,
				R.layout.searchresult_list_item);
		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> avParent, View vItem,
					int position, long rowid) {
				Intent intent = new Intent(MyFavoritesTabActivity.this,
						ProductComparisonActivity_.class);
				// The position is a row index into the same items list the adapter shows, so the
				// tapped row and the item passed along match.
				intent.putExtra("item", items.get(position));
				// Screen flag value passed to the comparison screen with the item.
				intent.putExtra("screen_flag", 2);
				startActivity(intent);
			}
		});
	}

	protected void fetchFavoriteItems() {

		final FavoritesActivityWindowShopperResponseCallback responseCallback = new FavoritesActivityWindowShopperResponseCallback(
				this, this);
		final WindowShopperAPIAsyncTask asyncTask = new WindowShopperAPIAsyncTask(
				responseCallback, this);

		// Runs the task with a single empty string. Its result arrives through
		// renderWindowShopperResponse.
		asyncTask.execute("");

	}

	/**
	 * Joins the offer ids into one string, ending each with a semicolon: ids 12 and 34 give
	 * "12;34;", with a trailing semicolon. Called only when the offer id list is not empty.
	 */
	final ProductSearchRequest createCatalogAPIOfferRequest(Favorites favorites) {
		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setProductType(ProductSearchRequest.ProductType.SZOID);

		// ids are sent as one string, each followed by a semicolon
		String ids = "";
		for (String offerId : favorites.getOfferIds()) {
			ids += offerId + SEMICOLON_DELIMETER;
		}

		request.setProductId(ids);
		return request;
	}

	/**
	 * Same joining as the offer request, but over the product ids and with product type SZPID.
	 * Product ids 7 and 8 give "7;8;".
	 */
	final ProductSearchRequest createCatalogAPIProductRequest(
			Favorites favorites) {

		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setProductType(ProductSearchRequest.ProductType.SZPID);

		String ids = "";
		for (String productId : favorites.getProductIds()) {
			ids += productId + SEMICOLON_DELIMETER;
		}

		request.setProductId(ids);
		return request;
	}

	/**
	 * Static so that it holds the activity only through the explicit field rather than an implicit
	 * outer reference.
	 */
	static class FavoritesActivityWindowShopperResponseCallback
			implements
				WindowShopperResponseCallback {

		final MyFavoritesTabActivity activity;
		Context context;

		public FavoritesActivityWindowShopperResponseCallback(
				MyFavoritesTabActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		@Override
		public void renderWindowShopperResponse(Favorites favorites) {

			Log.d("BIZRATE_MyFavoritesTabActivity", favorites.toString());

			// handle offerIds
			if (!favorites.getOfferIds().isEmpty()) {
				// The offer branch and the product branch are independent. If both lists are
				// non-empty, two catalog tasks run at once, each with its own callback; if both
				// are empty, nothing is fetched and the list stays empty.
				final ProductSearchRequest request = activity
						.createCatalogAPIOfferRequest(favorites);
				FavoritesSearchResponseCallback favoritesSearchResponseCallback = new FavoritesSearchResponseCallback(
						activity, context);

				final CatalogAPIAsyncTask catalogAPIAsyncTask = new CatalogAPIAsyncTask(
						favoritesSearchResponseCallback, context);
				catalogAPIAsyncTask.execute(request);
			}

			// handle productIds
			if (!favorites.getProductIds().isEmpty()) {
				final ProductSearchRequest request = activity
						.createCatalogAPIProductRequest(favorites);
				FavoritesSearchResponseCallback favoritesSearchResponseCallback = new FavoritesSearchResponseCallback(
						activity, context);

				final CatalogAPIAsyncTask catalogAPIAsyncTask = new CatalogAPIAsyncTask(
						favoritesSearchResponseCallback, context);
				catalogAPIAsyncTask.execute(request);
			}

		}
	}

	/**
	 * Appends one catalog response to the activity's items. Each instance serves exactly one
	 * CatalogAPIAsyncTask.
	 */
	static class FavoritesSearchResponseCallback
			implements
				CatalogResponseCallback {

		final MyFavoritesTabActivity activity;
		Context context;

		public FavoritesSearchResponseCallback(
				MyFavoritesTabActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		public void renderCatalogResponse(SearchResponse searchResponse) {

			// The cast requires the catalog task to deliver a ProductSearchResponse; any other
			// SearchResponse subtype throws ClassCastException here.
			ProductSearchResponse productSearchResponse = (ProductSearchResponse) searchResponse;

			// Either part may be null. A response with neither part leaves items unchanged but
			// still triggers the refresh below.
			if (productSearchResponse.getOffers() != null) {
				activity.items.addAll(productSearchResponse.getOffers());
			}

			if (productSearchResponse.getProducts() != null) {
				activity.items.addAll(productSearchResponse.getProducts());
			}

			// The adapter does not see direct changes to items, so it must be told after each
			// append for the new rows to appear.
			activity.adapter.notifyDataSetChanged();

		}

	}
}
