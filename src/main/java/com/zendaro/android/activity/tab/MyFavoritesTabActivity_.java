package com.zendaro.android.activity.tab;

import android.view.KeyEvent;
import android.widget.ListView;

import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.zendaro.android.R;

public final class MyFavoritesTabActivity_
		extends
			MyFavoritesTabActivity {

	public void onCreate(
			android.os.Bundle savedInstanceState) {
		// The listView lookup runs after super.onCreate, once the layout has been set.
		beforeCreate_(savedInstanceState);
		super.onCreate(savedInstanceState);
		afterSetContentView_(savedInstanceState);
	}

	private void beforeCreate_(
			android.os.Bundle savedInstanceState) {
	}

	private void afterSetContentView_(
			android.os.Bundle savedInstanceState) {

		listView = ((ListView) findViewById(R.id.productsList));
	}

	public boolean onKeyDown(
			int keyCode,
			KeyEvent event) {
		// onBackPressed runs only when SdkVersionHelper.getSdkInt() is below 5 and the key press is not a
		// repeat. super.onKeyDown runs in every case.
		if (SdkVersionHelper.getSdkInt() < 5
				&& keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			onBackPressed();
		}
		return super.onKeyDown(keyCode, event);
	}
}
