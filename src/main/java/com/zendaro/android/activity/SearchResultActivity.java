package com.zendaro.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.request.AttributeSearchRequest;
import com.zendaro.android.client.model.request.CategorySearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.persistence.RecentSearchDao;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ProductSearchRequestFactory;
import com.zendaro.android.ui.adapter.ProductListAdapter;
import com.zendaro.android.ui.adapter.SearchSuggestionAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles gridView/ListView views of displaying the search
 * results.
 */
public class SearchResultActivity extends Activity {

	String keyword;

	/**
	 * Search terms and filters for this screen. Any filter left null is not set on the product,
	 * category or load-more requests.
	 */
	String brandId;

	String merchantId;

	Long categoryId;

	String attFilter;

	/**
	 * Offset of the last page requested. The load-more listener adds 30 on each click, so it goes
	 * 0, 30, 60.
	 */
	Integer start = 0;

	/**
	 * Response callbacks append to this list, and both adapters are built on this same instance.
	 * notifyDataSetChanged therefore shows new pages without a new adapter.
	 */
	List<BaseInventoryItem> items = new ArrayList<BaseInventoryItem>();

	ListView list_search_results;
	GridView grid_search_results;

	AutoCompleteTextView txt_search;

	Button btn_refine_search;
	Button btn_load_more;
	Button btn_switch_to_gridview;
	Button btn_switch_to_listview;
	private Button btn_categories_search;
	Button btn_txt_search;

	/**
	 * Static, so the chosen view mode carries over to every new instance of this screen.
	 */
	public static boolean isGridView = false;

	/**
	 * Page size for the first request. The load-more listener uses its own literal 30 for both
	 * offset and page size, so the two must stay equal.
	 */
	private static final int NUM_RESULTS = 30;

	private static final String TAG = "BIZRATE_SearchResultActivity";

	private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	// layout resources for the grid and the list screen
	protected int chooseLayout() {
		if (isGridView) {
			return 2130903057;
		} else {
			return 2130903059;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before bindCallbacksToViewElements, because its findViewById
		// calls look in this layout.
		setContentView(chooseLayout());
		// prevent keyboard from popping up on activity load

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// Binding runs before the search, so the keyword is shown and an adapter is attached
		// before any results arrive.
		bindCallbacksToViewElements();

		performSearch();

	}

	protected void performAttributeSearch() {
		// The refine dialog is built by the response callback, not here.
		new CatalogAPIAsyncTask(new SearchResultActivity$RefineDialogSearchResponseCallback(this,
				this), this).execute(getAttributeSearchRequest(keyword));
	}

	private AttributeSearchRequest getAttributeSearchRequest(String keyword) {

		AttributeSearchRequest request = ProductSearchRequestFactory
				.createAttributeSearchRequest(getWindowManager()
						.getDefaultDisplay());
		request.setKeyword(keyword);
		request.setAttributeId("");
		return request;
	}

	/**
	 * Sets callbacks for the class members referring to view elements
	 */
	protected void bindCallbacksToViewElements() {
		list_search_results = (ListView) findViewById(R.id.list_search_results);
		grid_search_results = (GridView) findViewById(R.id.grid_search_results);
		txt_search = (AutoCompleteTextView) findViewById(R.id.txt_search);
		btn_txt_search = (Button) findViewById(R.id.btn_txt_search);
		btn_refine_search = (Button) findViewById(R.id.btn_refine_search);
		btn_load_more = (Button) findViewById(R.id.btn_load_more);
		btn_switch_to_gridview = (Button) findViewById(R.id.btn_switch_to_gridview);
		btn_switch_to_listview = (Button) findViewById(R.id.btn_switch_to_listview);
		btn_categories_search = (Button) findViewById(R.id.btn_categories_search);

		SearchSuggestionAdapter sugAdapter = new SearchSuggestionAdapter(this);
		txt_search.setAdapter(sugAdapter);

		txt_search.setText(keyword);

		btn_refine_search.setOnClickListener(new RefineSearchOnClickListener(
				this));

		btn_load_more.setOnClickListener(new SearchResultActivity$MoreResultsOnClickListener(this,
				this));

		btn_txt_search
				.setOnClickListener(new SearchResultActivity$SearchQueryOnClickListener(this, this));

		// Only the button for the other mode gets the switch listener, so tapping the current mode
		// does nothing.
		if (isGridView) {
			// grid button shown pressed, list button shown unpressed
			btn_switch_to_gridview
					.setBackgroundResource(2130837561);
			btn_switch_to_listview
					.setBackgroundResource(2130837564);
			btn_switch_to_listview
					.setOnClickListener(new SearchResultActivity$SwitchViewOnClickListener(this,
							this));
			grid_search_results
					.setOnItemClickListener(new SearchResultActivity$ListViewOnItemClickListener(
							this, this));
			grid_search_results
					.setOnScrollListener(new SearchResultActivity$GridViewScrollListener(this));
			grid_search_results.invalidate();
			grid_search_results.setCacheColorHint(-1);
			// The adapter wraps the shared items list, so results already loaded reappear after a
			// view switch.
			grid_search_results.setAdapter(new ProductListAdapter(this,
					grid_search_results, items, 2130903058));
		} else {
			// list button shown pressed, grid button shown unpressed
			btn_switch_to_listview
					.setBackgroundResource(2130837565);
			btn_switch_to_gridview
					.setBackgroundResource(2130837560);
			btn_switch_to_gridview
					.setOnClickListener(new SearchResultActivity$SwitchViewOnClickListener(this,
							this));
			list_search_results
					.setOnItemClickListener(new SearchResultActivity$ListViewOnItemClickListener(
							this, this));
			list_search_results
					.setOnScrollListener(new SearchResultActivity$GridViewScrollListener(this));
			list_search_results.invalidate();
			list_search_results.setCacheColorHint(-1);
			list_search_results.setAdapter(new ProductListAdapter(this,
					list_search_results, items, 2130903060));
		}

		// A layout may lack this button, in which case findViewById returns null. The listener is
		// set only when the button exists.
		if (btn_categories_search != null) {
			btn_categories_search
					.setOnClickListener(new CategorySearchOnClickListener(this));
		}

	}

	/**
	 * Displays all items in the search results - whether in list or gallery
	 * style.
	 */
	void populateDisplayWithSearchResults() {

		// An empty list only shows the toast and leaves the adapters untouched.
		if (items.size() < 1) {
			Toast.makeText(this,
					"Sorry, your search did not return any results",
					Toast.LENGTH_LONG).show();
		} else {
			if (isGridView) {
				// An adapter is normally attached by bindCallbacksToViewElements. This guard
				// covers a view that has none.
				if (grid_search_results.getAdapter() == null) {
					grid_search_results.setAdapter(new ProductListAdapter(this,
							grid_search_results, items,
							2130903058));
				}
				((ProductListAdapter) grid_search_results.getAdapter())
						.notifyDataSetChanged();
			} else {
				if (list_search_results.getAdapter() == null) {
					list_search_results.setAdapter(new ProductListAdapter(this,
							list_search_results, items,
							2130903060));
				}
				((ProductListAdapter) list_search_results.getAdapter())
						.notifyDataSetChanged();

			}
		}
	}

	/**
	 * Requests the categories for the current search so they can be offered in a dialog.
	 */
	protected void performCategorySearch() {

		CategorySearchRequest request = ProductSearchRequestFactory
				.createCategorySearchRequest(getWindowManager()
						.getDefaultDisplay());
		request.setKeyword(keyword);
		if (categoryId != null) {
			request.setCategoryId(categoryId.toString());
		}
		if (brandId != null) {
			request.setBrandId(this.brandId);
		}
		if (merchantId != null) {
			// merchantId is held as a string. Long.valueOf throws NumberFormatException unless it
			// holds a decimal long.
			request.setMerchantId(Long.valueOf(merchantId));
		}
		new CatalogAPIAsyncTask(new SearchResultActivity$SearchResultActivityCategoryResponseCallback(
				this, this), this).execute(request);
	}

	/**
	 * Runs the product search for the current keyword and filters.
	 */
	protected void performSearch() {
		// Every search run here, including the first one from onCreate, is recorded as a recent
		// search.
		RecentSearchDao.persist(getApplicationContext(), keyword);
		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setKeyword(keyword);
		// Always the first page. Later pages come from the load-more listener, which advances
		// start.
		request.setStart(0);
		request.setZipCode(ZipCodeProvider.getZipCode(this));
		request.setNumResults(NUM_RESULTS);

		if (categoryId != null) {
			request.setCategoryId(categoryId.toString());
		}
		if (brandId != null) {
			request.setBrandId(this.brandId);
		}
		if (merchantId != null) {
			request.setMerchantId(Long.valueOf(merchantId));
		}
		if (attFilter != null) {
			request.setAttFilter(attFilter);
		}

		new CatalogAPIAsyncTask(
				new SearchResultActivity$SearchResultActivityCatalogResponseCallback(this, this),
				this).execute(request);
	}

	@Override
	public void onDestroy() {
		// The null checks cover a destroy that comes before the views were looked up.
		if (list_search_results != null) {
			list_search_results.setAdapter(null);
		}

		if (grid_search_results != null) {
			grid_search_results.setAdapter(null);
		}
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
		// Opened here and closed in onStop, so each visible period of this screen is one session.
		FlurryAgent.onStartSession(this, FLURRY_API_KEY);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back finishes with RESULT_OK and an empty intent instead of the default cancelled
		// result, and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

}
