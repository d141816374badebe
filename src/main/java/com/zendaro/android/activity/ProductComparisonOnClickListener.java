/*
 * Switches the comparison screen to its offers tab. It sets the tab button backgrounds, shows the
 * offer list and its headers, and hides the description, the reverse of
 * ProductDetailOnClickListener.
 */
package com.zendaro.android.activity;

import android.view.View;

import com.zendaro.android.R;

class ProductComparisonOnClickListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    ProductComparisonOnClickListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {

        activity.btn_prod_detail.setBackgroundResource(R.drawable.btn_productdeatil);
        activity.btn_prod_comp.setBackgroundResource(R.drawable.btn_comparison_single);

        // Show only Products_Offers
        activity.list_view.setVisibility(View.VISIBLE);
        activity.offerHeadersLayout.setVisibility(View.VISIBLE);
        activity.txt_prodDetail.setVisibility(View.INVISIBLE);
    }
}
