/*
 * A custom bottom navigation bar. It inflates four text buttons that each open a different screen.
 * The two-argument constructor reads a styleable attribute that names the button for the current
 * screen, and greys out and disables that button. The static count is shared by every instance: it
 * stays 0 until any toolbar button is clicked, so the first toolbar built after the class loads
 * highlights nothing. The one-argument constructor only calls the superclass, so it adds no
 * buttons or listeners.
 */
package com.zendaro.android.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendaro.android.activity.tab.BarcodeTabActivity;
import com.zendaro.android.activity.tab.MoreActivity;
import com.zendaro.android.activity.tab.MyFavoritesTabActivity_;
import com.zendaro.android.activity.tab.RecentSearchTabActivity;
import com.zendaro.android.R;

public class Toolbar extends LinearLayout {

	/**
	 * Static, so a click on one toolbar changes how every toolbar built later behaves; it is set
	 * to 1 and never reset in this class.
	 */
	static int count = 0;

	public Toolbar(final Context context) {
		super(context);
	}

	/**
	 * This is the constructor used when inflating from XML, since it receives the attributes that
	 * carry the current-screen button name.
	 */
	public Toolbar(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setBackgroundColor(this.getResources().getColor(
				android.R.color.transparent));

		final LayoutInflater li = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Attaches the inflated buttons to this layout, so the findViewById calls below search the
		// inflated children.
		li.inflate(R.layout.toolbar, this);

		// Index 0 is the first attribute in R.styleable.Toolbar; its string is the button's id
		// name without a package.
		final TypedArray t = context.obtainStyledAttributes(attrs,
				R.styleable.Toolbar);
		// The result has the fully qualified form package:id/name, so getIdentifier below can
		// resolve it with null type and package. If the attribute is missing, getString returns
		// null and the name ends in "null".
		final String buttonId = "com.zendaro.android.common:id/"
				+ t.getString(0);
		// Recycled right after reading, because TypedArray instances are pooled and must not be
		// used after recycle.
		t.recycle();

		// once a toolbar button has been used, mark the current screen's button and disable it
		if (count != 0) {
			// Returns 0 when no such id exists. findViewById then returns null, so nothing is
			// highlighted.
			final int id = getResources().getIdentifier(buttonId, null, null);
			final TextView current = (TextView) findViewById(id);
			if (current != null) {
				current.setBackgroundColor(this.getResources().getColor(
						android.R.color.darker_gray));
				current.setTextColor(this.getResources().getColor(
						android.R.color.black));
				current.requestFocus(id);
				// Not focusable and disabled, so the current screen's button cannot relaunch its
				// own screen (its click listener, set below, makes it clickable again).
				current.setFocusable(false);
				current.setClickable(false);
				current.setEnabled(false);
			}
		}

		final TextView searchView = (TextView) this
				.findViewById(R.id.recent_search);

		searchView.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				// Setting count before starting the next screen makes that screen's toolbar
				// highlight its own button.
				count = 1;
				final Intent productList = new Intent(context,
						RecentSearchTabActivity.class);
				context.startActivity(productList);

			}
		});

		final TextView barcodeView = (TextView) this
				.findViewById(R.id.barcode_search);

		barcodeView.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				count = 1;
				final Intent productList = new Intent(context,
						BarcodeTabActivity.class);
				context.startActivity(productList);

			}
		});

		final TextView favoritesView = (TextView) this.findViewById(R.id.fav);
		favoritesView.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				count = 1;
				final Intent productList = new Intent(context,
						MyFavoritesTabActivity_.class);
				context.startActivity(productList);

			}
		});

		final TextView moreView = (TextView) this.findViewById(R.id.more);

		moreView.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				count = 1;
				final Intent productList = new Intent(context,
						MoreActivity.class);
				context.startActivity(productList);

			}
		});

	}

}
