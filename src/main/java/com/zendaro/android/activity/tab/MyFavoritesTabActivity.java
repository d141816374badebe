package com.zendaro.android.activity.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.zendaro.android.R;
import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.async.Favorites;
import com.zendaro.android.async.WindowShopperAPIAsyncTask;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest$ProductType;
import com.zendaro.android.service.ProductSearchRequestFactory;
import com.zendaro.android.ui.adapter.ProductListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyFavoritesTabActivity extends Activity {

	private static final String SEMICOLON_DELIMETER = ";";
	private static final String TAG = "BIZRATE_MyFavoritesTabActivity";

	ListView listView;

	/**
	 * Both lists are final because the adapter and the search callbacks hold on to the same
	 * instances.
	 */
	final List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	/**
	 * Rows shown in the list. The callbacks append to this list and then notify the adapter.
	 */
	final List<BaseInventoryItem> items = new ArrayList<BaseInventoryItem>();

	ProductListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_favorites_layout);
		bindCallbacksToViewElements();
		fetchFavoriteItems();
	}

	protected void bindCallbacksToViewElements() {

		listView = (ListView) findViewById(R.id.productsList);
		adapter = new ProductListAdapter(this, listView, items,
				R.layout.searchresult_list_item);
		listView.setAdapter(adapter);

		// The position indexes items directly, because the adapter is built on the same list.
		listView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> avParent, View vItem,
					int position, long rowid) {
				Intent intent = new Intent(MyFavoritesTabActivity.this,
						ProductComparisonActivity_.class);
				intent.putExtra("item", items.get(position));
				intent.putExtra("screen_flag", 2);
				startActivity(intent);
			}
		});
	}

	/**
	 * Fetches the saved favorites first. Catalog lookups start from the callback once the ids
	 * arrive.
	 */
	protected void fetchFavoriteItems() {

		final MyFavoritesTabActivity$FavoritesActivityWindowShopperResponseCallback responseCallback = new MyFavoritesTabActivity$FavoritesActivityWindowShopperResponseCallback(
				this, this);
		final WindowShopperAPIAsyncTask asyncTask = new WindowShopperAPIAsyncTask(
				responseCallback, this);

		// The task receives a single empty string as its argument.
		asyncTask.execute(new String[] {""});

	}

	/**
	 * Builds one request for all favorite offer ids. Called only when that list is not empty.
	 */
	final ProductSearchRequest createCatalogAPIOfferRequest(Favorites favorites) {
		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setProductType(ProductSearchRequest$ProductType.SZOID);

		// ids are sent as one string, each followed by a semicolon
		String ids = "";
		for (String offerId : favorites.getOfferIds()) {
			ids += offerId + SEMICOLON_DELIMETER;
		}

		request.setProductId(ids);
		return request;
	}

	/**
	 * Same as the offer request, but the ids are product ids sent with type SZPID.
	 */
	final ProductSearchRequest createCatalogAPIProductRequest(
			Favorites favorites) {

		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setProductType(ProductSearchRequest$ProductType.SZPID);

		String ids = "";
		for (String offerId : favorites.getProductIds()) {
			ids += offerId + SEMICOLON_DELIMETER;
		}

		request.setProductId(ids);
		return request;
	}
}
