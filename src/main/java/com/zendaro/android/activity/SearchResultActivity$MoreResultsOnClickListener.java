package com.zendaro.android.activity;

import android.content.Context;
import android.view.View;

import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.service.ProductSearchRequestFactory;

/**
 * Requests the next page with the current filters. Its results are appended to the ones already
 * shown.
 */
class SearchResultActivity$MoreResultsOnClickListener implements View.OnClickListener{
	
	final SearchResultActivity activity;
	Context context;
	
	public SearchResultActivity$MoreResultsOnClickListener(SearchResultActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		
	}
	
	@Override
	public void onClick(View v) {
		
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
		
		// The offset advances one page before the request, e.g. 0 to 30 to 60. A null start counts
		// as 0, giving 30.
		activity.start = activity.start == null ? Integer.valueOf(30) : Integer.valueOf(activity.start + 30);
		request.setStart(activity.start);
		request.setNumResults(30);		
		
		// Reuses the product callback, which appends to items rather than replacing them.
		new CatalogAPIAsyncTask(new SearchResultActivity$SearchResultActivityCatalogResponseCallback(this.activity, context), context).execute(request);
	}
}
