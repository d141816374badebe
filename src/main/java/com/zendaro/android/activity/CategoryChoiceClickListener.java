package com.zendaro.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Set the selection for the category.
 */
class CategoryChoiceClickListener implements DialogInterface.OnClickListener {
	final SearchResultActivity.SearchResultActivityCategoryResponseCallback callback;
	final Long[] categoryIds;

	CategoryChoiceClickListener(
			SearchResultActivity.SearchResultActivityCategoryResponseCallback callback,
			Long[] categoryIds) {
		this.callback = callback;
		this.categoryIds = categoryIds;
	}

	@Override
	public void onClick(DialogInterface dialog, int value) {
		Intent intent = new Intent(this.callback.activity,
				SearchResultActivity_.class);
		// value is the tapped row. categoryIds was filled in the same order as the dialog names.
		intent.putExtra("categoryId", categoryIds[value]);
		intent.putExtra("keyword", this.callback.activity.keyword);
		intent.putExtra("brandId", this.callback.activity.brandId);
		intent.putExtra("merchantId", this.callback.activity.merchantId);
		// The new screen gets the chosen category plus the current keyword, brand and merchant, and
		// starts at the first page. attFilter is not carried over.
		intent.putExtra("start", 0);
		this.callback.activity.startActivity(intent);
	}
}
