/*
 * Receives a finished search; CatalogAPIAsyncTask calls it only for non-zero totals.
 */
package com.zendaro.android.activity;

import com.zendaro.android.client.model.response.SearchResponse;

public interface CatalogResponseCallback {
    public void renderCatalogResponse(SearchResponse response);
}
