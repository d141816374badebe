/*
 * Handles the result of a product-id search. A zero total or a missing offer list shows a "Product
 * Not Found" toast; otherwise the first product returned becomes the activity's product and is
 * rendered through loading_onCompare.
 */
package com.zendaro.android.activity;

import android.widget.Toast;

import com.zendaro.android.client.model.Product;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;

class ComparisonCatalogResponseCallback implements CatalogResponseCallback {
    final ProductComparisonActivity activity;
    
    ComparisonCatalogResponseCallback(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void renderCatalogResponse(SearchResponse response) {

        if (response instanceof ProductSearchResponse) {
            ProductSearchResponse productSearchResponse = (ProductSearchResponse) response;

            if (productSearchResponse != null && productSearchResponse.getTotalResults() == 0 || productSearchResponse.getOffers() == null) {
                Toast.makeText(activity, "Product Not Found", Toast.LENGTH_LONG).show();
                return;
            } else {
                // Unlike the barcode callback this leaves the static item unchanged, so the
                // listeners keep using the item the search started from.
                activity.product = productSearchResponse.getProducts().get(0);
                
                activity.loading_onCompare(activity.product);
            }
        }
    }
}
