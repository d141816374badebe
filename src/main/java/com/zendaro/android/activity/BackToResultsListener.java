/*
 * Closes the comparison screen on click by finishing its activity, which returns to the previous
 * screen.
 */
package com.zendaro.android.activity;

import android.view.View;

class BackToResultsListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    BackToResultsListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.finish();
    }
}
