/*
 * Closes the category choice dialog, which the category response callback builds, when its Cancel
 * button is pressed, by cancelling that dialog.
 */
package com.zendaro.android.activity;

import android.content.DialogInterface;

class CategoryCancelClickListener implements DialogInterface.OnClickListener {

	final SearchResultActivity.SearchResultActivityCategoryResponseCallback callback;

	CategoryCancelClickListener(
			SearchResultActivity.SearchResultActivityCategoryResponseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int value) {
		dialog.cancel();
	}

}
