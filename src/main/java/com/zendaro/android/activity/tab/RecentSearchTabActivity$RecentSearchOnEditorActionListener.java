package com.zendaro.android.activity.tab;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

/**
 * Lets the keyboard's Done action start the same search as the button.
 */
class RecentSearchTabActivity$RecentSearchOnEditorActionListener implements OnEditorActionListener {

	final RecentSearchTabActivity activity;
	
	RecentSearchTabActivity$RecentSearchOnEditorActionListener(RecentSearchTabActivity activity) {
		this.activity = activity;
	}

	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Other editor actions are ignored.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.searchForKeyword();
		}
		// Returning false leaves the event unconsumed, so the default handling still runs.
		return false;
	}
}
