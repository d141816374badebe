/*
 * A list adapter that shows offer rows: merchant name, price, a merchant rating image, and a tax
 * and shipping line built from the offer's prices. Views passed back by the list are reused; new
 * rows are inflated from offer_list_row. Any exception while filling a row is logged with the
 * position and list size, and the row is still returned.
 */
package com.zendaro.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendaro.android.client.model.Offer;
import com.zendaro.android.R;
import com.zendaro.android.helper.ImageLoader;

import java.util.List;

public class OfferListAdapter extends BaseAdapter {
	private static final String TAG = "BIZRATE_OfferListAdapter";
	private Activity activity;
	private LayoutInflater inflater;
	List<Offer> offers;
	public ImageLoader imageLoader;

	public OfferListAdapter(final Activity activity,
			final List<Offer> offers) {
		this.activity = activity;
		this.offers = offers;
		inflater = (LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The application context is passed to the loader rather than the activity.
		imageLoader = new ImageLoader(this.activity.getApplicationContext());
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View vi=convertView;
		if(convertView==null)
			vi = inflater.inflate(R.layout.offer_list_row, null);
		
		TextView merchant = (TextView)vi.findViewById(R.id.merchant); // merchant label
		TextView price = (TextView)vi.findViewById(R.id.offer_price); // product price
		ImageView smiley = (ImageView)vi.findViewById(R.id.merchant_rating); // merchant smiley image
		TextView shipping = (TextView)vi.findViewById(R.id.ship_tax_text); // shipping and tax
		
		// Recycled rows get their shipping line shown again before the text is rewritten.
		shipping.setVisibility(View.VISIBLE);

		try {
		
			// Setting all values in listview
			
			Offer offer = offers.get(position);
			
			// A price counts as charged only when it is non-null and not the exact string "$0.00".
			// The outer test asks whether tax or shipping is charged. The inner tests then pick
			// the wording.
			if (( offer.getShipCost().getPrice() != null && 
					!offer.getShipCost().getPrice().equals("$0.00")) ||
			   	(offer.getTax().getPrice() != null && 
					!offer.getTax().getPrice().equals("$0.00"))) {
				if (offer.getShipCost().getPrice() != null && 
						!offer.getShipCost().getPrice().equals("$0.00")) {
					if (offer.getTax().getPrice() != null && 
						!offer.getTax().getPrice().equals("$0.00")) {
						// Example: tax "$1.20" and shipping "$4.99" gives "$1.20 Tax and $4.99
						// Shipping".
						shipping.setText(offer.getTax().getPrice()+" Tax and "+offer.getShipCost().getPrice()+" Shipping");
					} else {
						shipping.setText("No Tax and "+offer.getShipCost().getPrice()+" Shipping");
					}
				} else {
					// Reached only when shipping is free and tax is charged. Example: tax "$1.20"
					// gives "$1.20 Tax and Free shipping".
					shipping.setText(offer.getTax().getPrice()+" Tax and Free shipping");
				}

			} else {
				shipping.setText("No Tax and Free Shipping");
			}
			merchant.setText(offer.getMerchant().getName());
			price.setText(offer.getPrice().getPrice());
			
			if (offer.getMerchant().getMerchantRatingImageUrl() == null) {
				// INVISIBLE rather than GONE keeps the row layout the same with or without a
				// rating image.
				smiley.setVisibility(View.INVISIBLE);
			} else {
				try {
					smiley.setVisibility(View.VISIBLE);
					// The progress view is null, so no spinner is shown while the image loads.
					imageLoader.displayImage(offer.getMerchant().getMerchantRatingImageUrl().toString(), activity, smiley, null);
				} catch (Exception e) {
					Log.e(TAG, "Error downloading merchant smiley image", e);
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "Error showing the offer at position=" + position + ", offers.size="
					+ offers.size(), e);
		}
		return vi;
	}


	public int getCount() {
		return offers.size();
	}

	public Object getItem(int position) {
		return position;
	}

	public long getItemId(int position) {
		return position;
	}
	

}
