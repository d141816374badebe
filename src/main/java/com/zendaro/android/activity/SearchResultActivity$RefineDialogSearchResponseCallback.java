package com.zendaro.android.activity;

import android.app.AlertDialog;
import android.content.Context;

import com.zendaro.android.client.model.response.AttributeSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;
import com.zendaro.android.model.AttributeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Call back class for populating the refine search dialog.
 */
class SearchResultActivity$RefineDialogSearchResponseCallback implements CatalogResponseCallback {

	final SearchResultActivity activity;
	/**
	 * Attributes keyed by name. A later attribute with the same name replaces the earlier one.
	 */
	final Map<CharSequence, AttributeType> attributeMap;
	Context context;

	public SearchResultActivity$RefineDialogSearchResponseCallback(SearchResultActivity activity,
			Context context) {
		this.activity = activity;
		this.attributeMap = new HashMap<CharSequence, AttributeType>();
		this.context = context;
	}
	
	@Override
	public void renderCatalogResponse(SearchResponse searchCatalogResponse) {
		// This cast holds because performAttributeSearch pairs this callback with an attribute
		// search request.
		AttributeSearchResponse attributeSearchResponse = (AttributeSearchResponse) searchCatalogResponse;
		populateBrandAndStoreMaps(attributeSearchResponse.getAttributes().getAttribute());
		updateUI(this.context);	
	}
	
	/**
	 * Stores all attributes by name for use in the dialogs.
	 */
	void populateBrandAndStoreMaps(List<AttributeType> attributes) {
		for(AttributeType type : attributes) {
			this.attributeMap.put(type.getName(), type);
		}
	}
	
	private void updateUI(Context context) {
		// Brand and Stores always head the menu, even when the response contained neither.
		ArrayList list = new ArrayList(Arrays.asList("Brand", "Stores"));
		
		// The remaining names follow HashMap iteration order, which is unspecified.
		for(CharSequence key : attributeMap.keySet()) {
			String attribute = key.toString();
			
	        //this is already covered by default, our first two elements are those.
			if (!attribute.equalsIgnoreCase("Brand") 
	        			&& 
		        !attribute.equalsIgnoreCase("Stores")) {
				list.add(attribute);
			}
		}
		
		// Labels wrap each name, e.g. "Brand" becomes "By Brand...". list keeps the bare names for
		// AttributeTypeClickListener.
		CharSequence[] attributeNames = new CharSequence[list.size()]; 
		for(int i = 0; i < list.size(); i++) {
			attributeNames[i] = "By " + (String) list.get(i) + "...";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("How would you like to refine your search?");
		builder.setItems(attributeNames, new AttributeTypeClickListener(this, list));
		builder.setNegativeButton("Cancel", new RefineCancelClickListener(this));
		builder.create().show();
	}
}
