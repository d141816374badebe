/*
 * Switches the comparison screen to its detail tab. It swaps the tab button backgrounds, shows the
 * description, and hides the offer list and headers.
 */
package com.zendaro.android.activity;

import android.view.View;

import com.zendaro.android.R;

class ProductDetailOnClickListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    ProductDetailOnClickListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.btn_prod_detail.setBackgroundResource(R.drawable.btn_prdetail_single);
        activity.btn_prod_comp.setBackgroundResource(R.drawable.btn_comparison);

        // The description starts invisible from bindCallbacksToViewElements, so this click is what
        // first shows it.
        activity.txt_prodDetail.setVisibility(View.VISIBLE);
        activity.offerHeadersLayout.setVisibility(View.INVISIBLE);
        activity.list_view.setVisibility(View.INVISIBLE);
    }
}
