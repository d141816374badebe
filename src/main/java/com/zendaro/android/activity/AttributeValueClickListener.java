/*
 * Turns a picked attribute value into a new search screen by building a filter of the form
 * attributeId:valueId and starting SearchResultActivity_ with that filter and the current keyword.
 */
package com.zendaro.android.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.zendaro.android.model.AttributeType;

/**
 * Click listener to set the selection of the attribute (category).
 */
class AttributeValueClickListener implements DialogInterface.OnClickListener {

	final AttributeTypeClickListener listener;
	final AttributeType attribute;
	
	AttributeValueClickListener(AttributeTypeClickListener listener, AttributeType attribute) {
		this.listener = listener;
		this.attribute = attribute;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int value) {
		String attributeValueId = attribute.getAttributeValues().getAttributeValue().get(value).getId();
		// For attribute id 12 and value id 34 the filter is "12:34"; category, brand and merchant
		// are not passed on to the new screen.
		String attributeFilter = attribute.getId() + ":" + attributeValueId;
		
		Intent intent = new Intent(listener.callback.activity, SearchResultActivity_.class);
		intent.putExtra("keyword", listener.callback.activity.keyword);
		intent.putExtra("attFilter", attributeFilter);
		listener.callback.activity.startActivity(intent);			
	}

}
