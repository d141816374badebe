/*
 * Handles a pick in the refine dialog. It looks up the chosen attribute by name in the callback's
 * attribute map and lists that attribute's values in a second dialog. Picks in that dialog go to
 * AttributeValueClickListener, and Cancel goes to AttributeCancelClickListener.
 */
package com.zendaro.android.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zendaro.android.model.AttributeType;
import com.zendaro.android.model.AttributeValueType;

import java.util.ArrayList;

/**
 * Click listener for the attribute type (by brand, by category)
 */
class AttributeTypeClickListener implements DialogInterface.OnClickListener {
	final SearchResultActivity.RefineDialogSearchResponseCallback callback;
	final ArrayList attributeNames;
	
	AttributeTypeClickListener(SearchResultActivity.RefineDialogSearchResponseCallback callback, ArrayList attributeNames) {
		this.callback = callback;
		this.attributeNames = attributeNames;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int value) {
		// value is the clicked row, and the refine dialog labels were built from attributeNames in
		// the same order, so row 2 of [Brand, Stores, Color] maps back to "Color".
		String attributeName = (String) attributeNames.get(value);
		AttributeType type = callback.attributeMap.get(attributeName);
		
		// items is filled in the value list's own order, so row i of the new dialog is value i,
		// which AttributeValueClickListener reads back by index.
		CharSequence[] items = new CharSequence[type.getAttributeValues().getAttributeValue().size()]; 
		int counter = 0;
		for (AttributeValueType attributeValue : type.getAttributeValues().getAttributeValue()) {
			items[counter] = attributeValue.getName();
			counter++;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(callback.activity);
		builder.setTitle("Choose a " + type.getName());
		builder.setItems(items, new AttributeValueClickListener(this, type));
		builder.setNegativeButton("Cancel", new AttributeCancelClickListener(this));
		builder.create().show();
	}
}
