/*
 * A list or grid adapter for inventory items, using a row layout chosen by the caller. Each row
 * shows the item's title and a price: an Offer's own price, or "from" plus the lowest price in a
 * Product's price set. It also shows an image fetched by ImageLoader at a size chosen for the
 * current display.
 */
package com.zendaro.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.client.model.Product;
import com.zendaro.android.R;
import com.zendaro.android.helper.ImageLoader;
import com.zendaro.android.helper.ResolutionHelper;

import java.util.List;

public class ProductListAdapter extends BaseAdapter {
	private final Activity activity;
	private final List<BaseInventoryItem> items;
	private final int layout;
	private final ImageLoader imageLoader;
	private final LayoutInflater inflater;

	/**
	 * The AbsListView argument is not stored or read.
	 */
	public ProductListAdapter(final Activity activity, final AbsListView view, final List<BaseInventoryItem> items,
			 final int layout) {
		this.activity = activity;
		this.items = items;
		this.layout = layout;

		imageLoader = new ImageLoader(activity);
		
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		
		if(convertView==null) {			
			vi = inflater.inflate(layout, null);
		}
		
		TextView title = (TextView)vi.findViewById(R.id.title); // title
		TextView price =  (TextView)vi.findViewById(R.id.price_text);
		ImageView image = (ImageView)vi.findViewById(R.id.image);
		
		// The layout may have no progress view; the loader then receives null.
		View progressView = vi.findViewById(R.id.image_progress);
		ProgressBar progress = (progressView!=null)?(ProgressBar) progressView:null;
				
		// Positions at or past the list size return the row without setting any content.
		if(position<items.size()) {
			BaseInventoryItem item = items.get(position);
			
			// Title is optional, so a layout without R.id.title still works.
			if (null != title) {
				title.setText(item.getTitle());
			}
			
			if (item instanceof Offer) {
				price.setText(((Offer)item).getPrice().getPrice());
			} else if (item instanceof Product) {
				// Example: a product whose minimum price is "$9.99" shows "from $9.99". Items that
				// are neither type keep whatever price text the reused view had.
				price.setText("from "+ ((Product)item).getPriceSet().getMinPrice().getPrice());
			}
			
			String url = item.getImageUrl(getImageSize());
			
			imageLoader.displayImage(url, this.activity, image, progress);
	}
		
		return vi;
	}

	/**
	 * The size comes from ResolutionHelper, given the default display and the values 60 and 100.
	 * It is computed again for every row.
	 */
	private final int getImageSize() {
		final WindowManager wm = activity.getWindowManager();
		final Display display = wm.getDefaultDisplay();
		
		return ResolutionHelper.resolveIntForDisplay(display, 60, 100);
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

}
