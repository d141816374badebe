package com.zendaro.android.activity;

import android.content.DialogInterface;

/**
 * Click listener for the cancel button on the refine search page.
 */
class RefineCancelClickListener implements DialogInterface.OnClickListener {
	/**
	 * Only closes the refine dialog. The callback reference is kept but never used.
	 */
	final SearchResultActivity.RefineDialogSearchResponseCallback callback;

	RefineCancelClickListener(SearchResultActivity.RefineDialogSearchResponseCallback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int value) {
		dialog.cancel();
	}
}
