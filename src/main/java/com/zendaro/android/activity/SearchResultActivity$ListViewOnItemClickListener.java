package com.zendaro.android.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zendaro.android.client.model.BaseInventoryItem;

/**
 * Opens the comparison screen for a tapped product. The same listener serves both grid and list.
 */
class SearchResultActivity$ListViewOnItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultActivity activity;
	Context context;
	
	public SearchResultActivity$ListViewOnItemClickListener(SearchResultActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
	}
	
	
	/**
	 * position indexes items directly, because both adapters wrap that same list.
	 */
	public void onItemClick(AdapterView parent, View v, int position, long id)
	{
		// show product comparison data
		BaseInventoryItem item =  activity.items.get(position);
		Intent intent;

		intent = new Intent(context, ProductComparisonActivity_.class);
		intent.putExtra("brandId", activity.brandId);
		intent.putExtra("screen_flag", 0);
		intent.putExtra("merchantId", activity.merchantId);
		intent.putExtra("item", item);
		activity.startActivity(intent);
                    
	}
}
