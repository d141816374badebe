/*
 * Handles the result of a barcode keyword search. A zero total or a missing offer list shows a
 * "Product Not Found" toast. Otherwise it stores the first product, or failing that the first
 * offer, in the shared static item and renders it through loading_onCompare.
 */
package com.zendaro.android.activity;

import android.widget.Toast;

import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;

class BarcodeCatalogResponseCallback implements CatalogResponseCallback {
    final ProductComparisonActivity activity;
    
    BarcodeCatalogResponseCallback(ProductComparisonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void renderCatalogResponse(SearchResponse response) {

        // Responses of any other type are ignored.
        if (response instanceof ProductSearchResponse) {
            ProductSearchResponse productSearchResponse = (ProductSearchResponse) response;

            if (productSearchResponse != null && productSearchResponse.getTotalResults() == 0 || productSearchResponse.getOffers() == null) {
                Toast.makeText(activity, "Product Not Found", Toast.LENGTH_LONG).show();
                return;
            } else {
                if (productSearchResponse.getProducts() != null && productSearchResponse.getProducts().size() > 0) {
                    // Products take precedence over offers, and the static item is set so the
                    // favorites, zoom, share and zip listeners act on the found item.
                    ProductComparisonActivity.item = productSearchResponse.getProducts().get(0);
                } else if (productSearchResponse.getOffers() != null && productSearchResponse.getOffers().size() > 0) {
                    ProductComparisonActivity.item = productSearchResponse.getOffers().get(0);
                }

                activity.loading_onCompare(ProductComparisonActivity.item);

            }
        }
    }
}
