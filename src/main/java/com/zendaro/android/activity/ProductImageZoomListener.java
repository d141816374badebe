/*
 * Opens ProductZoomActivity when the product image is tapped, passing the shared item's image URL
 * at size 400 as the "image_url" extra.
 */
package com.zendaro.android.activity;

import android.content.Intent;
import android.view.View;

class ProductImageZoomListener implements View.OnClickListener {
    final ProductComparisonActivity activity;
    
    ProductImageZoomListener(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        Intent imgZoom = new Intent(activity, ProductZoomActivity.class);
        imgZoom.putExtra("image_url", ProductComparisonActivity.item.getImageUrl(400));
        activity.startActivity(imgZoom);
    }
}
