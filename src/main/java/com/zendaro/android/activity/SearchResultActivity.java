/*
 * Shows product search results for a keyword plus optional category, brand, merchant and attribute
 * filters, in either a list or a grid. onCreate picks the layout from the static isGridView flag,
 * wires the views, then runs the product search through CatalogAPIAsyncTask. Response callbacks
 * append to the shared items list, which the adapters read. Load more asks for the next 30 results
 * at a growing offset, and the scroll listener shows that button only at the end of the results.
 * The refine and category buttons fetch options into dialogs, and a pick there starts a fresh
 * SearchResultActivity_ with new extras.
 */
package com.zendaro.android.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.Category;
import com.zendaro.android.client.model.request.AttributeSearchRequest;
import com.zendaro.android.client.model.request.CategorySearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.response.AttributeSearchResponse;
import com.zendaro.android.client.model.response.CategorySearchResponse;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;
import com.zendaro.android.model.AttributeType;
import com.zendaro.android.persistence.RecentSearchDao;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ProductSearchRequestFactory;
import com.zendaro.android.ui.adapter.ProductListAdapter;
import com.zendaro.android.ui.adapter.SearchSuggestionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles gridView/ListView views of displaying the search
 * results.
 */
public class SearchResultActivity extends Activity {

	/**
	 * Search text sent with every request and shown in the search box; performSearch also saves it
	 * as a recent search.
	 */
	String keyword;

	/**
	 * brandId, merchantId, categoryId and attFilter are optional filters, and every request
	 * builder here skips the null ones. merchantId is parsed with Long.valueOf when set, so it
	 * must hold a number.
	 */
	String brandId;

	String merchantId;

	Long categoryId;

	String attFilter;

	/**
	 * Offset of the last requested page. The first search sends 0, and each Load more click adds
	 * 30 before sending, giving 30, 60, 90 and so on.
	 */
	Integer start = 0;

	/**
	 * Accumulated results for this screen. Response callbacks append to it, and every adapter is
	 * built over this same list, so notifyDataSetChanged is enough to show new rows.
	 */
	List<BaseInventoryItem> items = new ArrayList<BaseInventoryItem>();

	/**
	 * Both views are looked up on each bind, but listeners and an adapter are set only on the one
	 * that matches isGridView.
	 */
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
	 * Static, so the list or grid choice is shared by every instance and carries over to screens
	 * started later; it must be set before setContentView(chooseLayout()).
	 */
	public static boolean isGridView = false;

	/**
	 * Page size of the first search; MoreResultsOnClickListener uses the literal 30 for both its
	 * step and its page size.
	 */
	private static final int NUM_RESULTS = 30;

	private static final String TAG = "BIZRATE_SearchResultActivity";

	private static final String FLURRY_API_KEY = "YOUR_FLURRY_API_KEY";

	// layout resources for the grid and the list screen
	protected int chooseLayout() {
		// Read by onCreate and by SwitchViewOnClickListener right after it flips isGridView.
		if (isGridView) {
			return R.layout.searchgrid;
		} else {
			return R.layout.searchresult;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be set before bindCallbacksToViewElements, which looks up views in it.
		setContentView(chooseLayout());
		// prevent keyboard from popping up on activity load

		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		bindCallbacksToViewElements();

		// The search starts only after the adapters exist, so its callback can notify them.
		performSearch();

	}

	protected void performAttributeSearch() {
		// The refine callback turns the attribute response into the refine dialog; only the
		// keyword filters this request.
		new CatalogAPIAsyncTask(new RefineDialogSearchResponseCallback(this,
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
		// Runs on create and again after every list/grid switch, because setContentView replaces
		// all views and the listeners and adapters must be attached to the new ones.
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

		// Puts the current keyword into the search box, whose suggestions come from
		// SearchSuggestionAdapter.
		txt_search.setText(keyword);

		btn_refine_search.setOnClickListener(new RefineSearchOnClickListener(
				this));

		btn_load_more.setOnClickListener(new MoreResultsOnClickListener(this,
				this));

		btn_txt_search
				.setOnClickListener(new SearchQueryOnClickListener(this, this));

		// Only the button for the other mode gets a click listener; the button for the current
		// mode just shows the highlighted icon.
		if (isGridView) {
			// grid button shown pressed, list button shown unpressed
			btn_switch_to_gridview
					.setBackgroundResource(R.drawable.search_grid_icon_a);
			btn_switch_to_listview
					.setBackgroundResource(R.drawable.search_list_icon);
			btn_switch_to_listview
					.setOnClickListener(new SwitchViewOnClickListener(this,
							this));
			grid_search_results
					.setOnItemClickListener(new ListViewOnItemClickListener(
							this, this));
			grid_search_results
					.setOnScrollListener(new GridViewScrollListener(this));
			grid_search_results.invalidate();
			grid_search_results.setCacheColorHint(Color.WHITE);
			// A new adapter is built on every bind, but it wraps the same items list, so results
			// already loaded survive a switch.
			grid_search_results.setAdapter(new ProductListAdapter(this,
					grid_search_results, items, R.layout.searchgrid_item));
		} else {
			// list button shown pressed, grid button shown unpressed
			btn_switch_to_listview
					.setBackgroundResource(R.drawable.search_list_icon_a);
			btn_switch_to_gridview
					.setBackgroundResource(R.drawable.search_grid_icon);
			btn_switch_to_gridview
					.setOnClickListener(new SwitchViewOnClickListener(this,
							this));
			list_search_results
					.setOnItemClickListener(new ListViewOnItemClickListener(
							this, this));
			list_search_results
					.setOnScrollListener(new GridViewScrollListener(this));
			list_search_results.invalidate();
			list_search_results.setCacheColorHint(Color.WHITE);
			list_search_results.setAdapter(new ProductListAdapter(this,
					list_search_results, items, R.layout.searchresult_item));
		}

		// The category button is wired only when the current layout provides it.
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

		// With no items a toast is shown and the views are left as they are.
		if (items.size() < 1) {
			Toast.makeText(this,
					"Sorry, your search did not return any results",
					Toast.LENGTH_LONG).show();
		} else {
			if (isGridView) {
				// The adapter is recreated only if it is missing; normally
				// bindCallbacksToViewElements has already set it.
				if (grid_search_results.getAdapter() == null) {
					grid_search_results.setAdapter(new ProductListAdapter(this,
							grid_search_results, items,
							R.layout.searchgrid_item));
				}
				((ProductListAdapter) grid_search_results.getAdapter())
						.notifyDataSetChanged();
			} else {
				if (list_search_results.getAdapter() == null) {
					list_search_results.setAdapter(new ProductListAdapter(this,
							list_search_results, items,
							R.layout.searchresult_item));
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

		// Uses the same keyword, category, brand and merchant filters as the product search but
		// not attFilter; the reply becomes a category choice dialog.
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
			request.setMerchantId(Long.valueOf(merchantId));
		}
		new CatalogAPIAsyncTask(new SearchResultActivityCategoryResponseCallback(
				this, this), this).execute(request);
	}

	/**
	 * Runs the product search for the current keyword and filters.
	 */
	protected void performSearch() {
		// Saves the keyword as a recent search before every search, repeats included.
		RecentSearchDao.persist(getApplicationContext(), keyword);
		ProductSearchRequest request = ProductSearchRequestFactory
				.createProductSearchRequest(getWindowManager()
						.getDefaultDisplay());

		request.setKeyword(keyword);
		// The first page always starts at 0 and asks for NUM_RESULTS items, with the zip code from
		// ZipCodeProvider.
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

		// The callback appends the response to items and refreshes the display.
		new CatalogAPIAsyncTask(
				new SearchResultActivityCatalogResponseCallback(this, this),
				this).execute(request);
	}

	@Override
	public void onDestroy() {
		// The view fields may be null if they were never bound, hence the checks before detaching
		// the adapters.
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
		// The analytics session follows onStart and onStop, so each visible period of this screen
		// is one session.
		FlurryAgent.onStartSession(this, FLURRY_API_KEY);
	}

	@Override
	public void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent msg) {
		// Back is consumed here: the screen reports RESULT_OK with an empty intent and finishes,
		// and returning true stops further handling of the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			setResult(Activity.RESULT_OK, intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, msg);
	}

	/**
	 * Handles the scroll updates on the search results page.
	 */
	static class GridViewScrollListener implements AbsListView.OnScrollListener {
		/**
		 * Height in dp kept free under the results for the Load more button.
		 */
		private final Float LOAD_MORE_BUTTON_SIZE = 35.0f;

		final SearchResultActivity activity;
		GridViewScrollListener(SearchResultActivity activity) {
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


			// The end is reached when the last visible row is the last row and the view has no
			// more rows than items. For 30 items with rows 24 to 29 visible, 24 + 6 = 30, so the
			// button shows.
			if ((firstVisibleItem + visibleItemCount == totalItemCount) && (totalItemCount <= activity.items.size())) {
				this.activity.btn_load_more.setVisibility(View.VISIBLE);

				// Makes the content expanded so the button stays at the bottom, and not on top of the last product.
				Float scale = activity.getResources().getDisplayMetrics().density;
				Float pixelValue =  LOAD_MORE_BUTTON_SIZE * scale; 

				if (SearchResultActivity.isGridView) {
					activity.grid_search_results.setPadding(activity.grid_search_results.getPaddingLeft(), activity.grid_search_results.getPaddingTop(), 
							activity.grid_search_results.getPaddingRight(), pixelValue.intValue());
				} else {
					activity.list_search_results.setPadding(activity.list_search_results.getPaddingLeft(), activity.list_search_results.getPaddingTop(), 
							activity.list_search_results.getPaddingRight(), pixelValue.intValue());
				}			
			} else {
				// Any other scroll position hides the button and removes the bottom padding; this
				// runs on every scroll callback.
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

	static class ListViewOnItemClickListener implements AdapterView.OnItemClickListener {

		final SearchResultActivity activity;
		Context context;

		public ListViewOnItemClickListener(SearchResultActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}


		public void onItemClick(AdapterView parent, View v, int position, long id)
		{
			// show product comparison data
			BaseInventoryItem item =  activity.items.get(position);
			// The comparison screen gets the item together with screen_flag 0 and the current
			// brand and merchant.
			Intent intent = new Intent(context, ProductComparisonActivity_.class);
			intent.putExtra("brandId", activity.brandId);
			intent.putExtra("screen_flag", 0);
			intent.putExtra("merchantId", activity.merchantId);
			intent.putExtra("item", item);
			activity.startActivity(intent);

		}
	}

	static class MoreResultsOnClickListener implements View.OnClickListener{

		final SearchResultActivity activity;
		Context context;

		public MoreResultsOnClickListener(SearchResultActivity activity, Context context) {
			this.activity = activity;
			this.context = context;

		}

		@Override
		public void onClick(View v) {

			// Rebuilds the full filter set of performSearch, attFilter included, so the next page
			// matches the results already shown.
			ProductSearchRequest request = ProductSearchRequestFactory.createProductSearchRequest(activity.getWindowManager().getDefaultDisplay());
			request.setKeyword(activity.keyword);

			if (activity.categoryId != null) {
				request.setCategoryId(activity.categoryId.toString());
			}
			if (activity.brandId != null) {
				request.setBrandId(activity.brandId);
		    }
		    if (activity.merchantId != null){
				request.setMerchantId(Long.valueOf(activity.merchantId));
			}
		    if (activity.attFilter != null) {
		    	request.setAttFilter(activity.attFilter);
			}

			// Advances the offset before sending: null becomes 30, otherwise 30 is added, so
			// starting from the initial 0 the clicks ask for 30, 60, 90.
			activity.start = activity.start == null ? Integer.valueOf(30) : Integer.valueOf(activity.start + 30);
			request.setStart(activity.start);
			request.setNumResults(30);		

			// The same append callback as the first search is used, so new results are added to
			// items rather than replacing them.
			new CatalogAPIAsyncTask(new SearchResultActivityCatalogResponseCallback(this.activity, context), context).execute(request);
		}
	}

	/**
	 * Call back class for populating the refine search dialog.
	 */
	static class RefineDialogSearchResponseCallback implements CatalogResponseCallback {

		final SearchResultActivity activity;
		/**
		 * Attribute name to attribute, read by AttributeTypeClickListener when a row is picked;
		 * each refine request makes a new callback and so a new map.
		 */
		final Map<CharSequence, AttributeType> attributeMap;
		Context context;

		public RefineDialogSearchResponseCallback(SearchResultActivity activity,
				Context context) {
			this.activity = activity;
			this.attributeMap = new HashMap<CharSequence, AttributeType>();
			this.context = context;
		}

		@Override
		public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
			AttributeSearchResponse attributeSearchResponse = (AttributeSearchResponse) searchCatalogResponse;
			// The map is filled first because updateUI builds the dialog from its keys.
			populateAttributeMap(attributeSearchResponse.getAttributes().getAttribute());
			updateUI(this.context);	
		}

		/**
		 * Stores all attributes by name for use in the dialogs.
		 */
		void populateAttributeMap(List<AttributeType> attributes) {
			for(AttributeType type : attributes) {
				// With duplicate names the map keeps the last attribute seen.
				this.attributeMap.put(type.getName(), type);
			}
		}

		private void updateUI(Context context) {
			// Brand and Stores always come first, followed by every other name in the map's
			// iteration order, with case-insensitive matches of those two skipped.
			ArrayList list = new ArrayList(Arrays.asList("Brand", "Stores"));

			for(CharSequence key : attributeMap.keySet()) {
				String attribute = key.toString();

		        //this is already covered by default, our first two elements are those.
				if (!attribute.equalsIgnoreCase("Brand") 
		        			&& 
			        !attribute.equalsIgnoreCase("Stores")) {
					list.add(attribute);
				}
			}

			CharSequence[] attributeNames = new CharSequence[list.size()]; 
			for(int i = 0; i < list.size(); i++) {
				// Labels read "By Brand...", "By Stores..." and so on; the raw names stay in list,
				// which AttributeTypeClickListener indexes with the clicked row.
				attributeNames[i] = "By " + list.get(i) + "...";
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle("How would you like to refine your search?");
			builder.setItems(attributeNames, new AttributeTypeClickListener(this, list));
			builder.setNegativeButton("Cancel", new RefineCancelClickListener(this));
			builder.create().show();
		}
	}

	/**
	 * Click listener for a text search on the search results page.
	 */
	static class SearchQueryOnClickListener implements View.OnClickListener {

		final SearchResultActivity activity;
		private Context context;

	    public SearchQueryOnClickListener(SearchResultActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

	    @Override
		public void onClick(View v) {
	    	Intent intent = new Intent(context, SearchResultActivity_.class);
	        // Starts a fresh results screen with only the typed text, so the current filters are
	        // dropped.
	        intent.putExtra("keyword", activity.txt_search.getText().toString());
	        context.startActivity(intent);
		}
	}

	/**
	 * Call back class used by the search results screen to populate the newly found
	 * products if any.
	 */
	static class SearchResultActivityCatalogResponseCallback implements CatalogResponseCallback {

		final SearchResultActivity activity;
		Context context;

		public SearchResultActivityCatalogResponseCallback(SearchResultActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		@Override
		public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
			// add items to list and update display
			ProductSearchResponse productResponse = (ProductSearchResponse) searchCatalogResponse;
			// Products are appended before offers, after anything already loaded.
			this.activity.items.addAll(productResponse.getProducts());
			this.activity.items.addAll(productResponse.getOffers());
			// Whether the display refreshes depends on the reported total, not on how many items
			// were appended; a null or zero total shows a toast instead.
			if (searchCatalogResponse.getTotalResults() != null && searchCatalogResponse.getTotalResults() != 0)
			{
				this.activity.populateDisplayWithSearchResults();
			} else {
				Toast.makeText(this.context, "No results found", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Call back class for displaying the category name while
	 * searching for new products on the result view screen. 
	 */
	static class SearchResultActivityCategoryResponseCallback implements CatalogResponseCallback {

		final SearchResultActivity activity;
		Context context;

		public SearchResultActivityCategoryResponseCallback(SearchResultActivity activity, Context context) {
			this.activity = activity;
			this.context = context;
		}

		@Override
		public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
			CategorySearchResponse categoryGroup = (CategorySearchResponse) searchCatalogResponse;
			List<Category> categories = categoryGroup.getCategories();

			// items and categoryIds are parallel arrays: row i shows the name of the category
			// whose id is categoryIds[i], which CategoryChoiceClickListener reads by the clicked
			// row.
			CharSequence[] items = new CharSequence[categories.size()];
			Long[] categoryIds = new Long[categories.size()];
			for(int i = 0; i < categories.size(); i++) {
				items[i] = categories.get(i).getName();
				categoryIds[i] = categories.get(i).getId();
			}

			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setTitle("Choose a category");
			builder.setItems(items, new CategoryChoiceClickListener(this, categoryIds));
			builder.setNegativeButton("Cancel", new CategoryCancelClickListener(this));
			builder.create().show();
		}
	}

	static class SwitchViewOnClickListener implements View.OnClickListener {

		final SearchResultActivity activity;
		Context context;

		public SwitchViewOnClickListener(SearchResultActivity activity,
				Context context) {
			this.activity = activity;
			this.context = context;
		}

	    // switch to and from grid/list view
		public void onClick(View v)
		{
			// The flag flips first because chooseLayout reads it; then the new views are bound and
			// the existing items are redrawn without a new search.
			SearchResultActivity.isGridView = !SearchResultActivity.isGridView;

			activity.setContentView(activity.chooseLayout());
			activity.bindCallbacksToViewElements();
			activity.populateDisplayWithSearchResults();
		}

	}
}
