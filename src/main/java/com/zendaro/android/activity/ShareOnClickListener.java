/*
 * Opens a SocialSignalsDialog for the shared static item when the share button is clicked.
 */
package com.zendaro.android.activity;

import android.view.View;

import com.zendaro.android.ui.dialog.SocialSignalsDialog;

class ShareOnClickListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    ShareOnClickListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View arg0) {
        new SocialSignalsDialog(activity, ProductComparisonActivity.item).show();
    }
}
