/*
 * Dismisses the dialog that lists an attribute's values when its Cancel button is pressed, by
 * cancelling that dialog.
 */
package com.zendaro.android.activity;

import android.content.DialogInterface;

class AttributeCancelClickListener implements DialogInterface.OnClickListener {

	final AttributeTypeClickListener listener;	

	AttributeCancelClickListener(AttributeTypeClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int value) {
		dialog.cancel();
	}

}
