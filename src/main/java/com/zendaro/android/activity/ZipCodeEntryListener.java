/*
 * Opens a ZipDialog for the activity and the shared static item when the zip code button is
 * clicked.
 */
package com.zendaro.android.activity;

import android.view.View;

import com.zendaro.android.ui.dialog.ZipDialog;

class ZipCodeEntryListener implements View.OnClickListener {
    final ProductComparisonActivity activity;

    ZipCodeEntryListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        new ZipDialog(activity, ProductComparisonActivity.item).show();
    }
}
