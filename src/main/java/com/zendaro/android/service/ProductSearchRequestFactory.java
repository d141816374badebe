/*
 * Creates product, category and attribute search requests. Before returning each one, it fills in
 * the catalog API key, publisher id and placement id from ServiceSettings.
 */
package com.zendaro.android.service;

import android.view.Display;

import com.zendaro.android.client.model.request.AttributeSearchRequest;
import com.zendaro.android.client.model.request.CategorySearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest;

/**
 * New requests carrying the catalog API's credentials from the settings file.
 */
public class ProductSearchRequestFactory {

    public static ProductSearchRequest createProductSearchRequest(Display display) {
        return withCredentials(new ProductSearchRequest());
    }

    public static CategorySearchRequest createCategorySearchRequest(Display display) {
        return withCredentials(new CategorySearchRequest());
    }

    public static AttributeSearchRequest createAttributeSearchRequest(Display display) {
        return withCredentials(new AttributeSearchRequest());
    }

    /**
     * The bound lets one helper serve all three kinds, since each is a ProductSearchRequest; the
     * same object comes back typed as given.
     */
    private static <T extends ProductSearchRequest> T withCredentials(T request) {
        request.setApiKey(ServiceSettings.get("apiKey"));
        request.setPublisherId(ServiceSettings.get("publisherId"));
        // placementId must be a whole number in the settings file; Integer.valueOf throws
        // NumberFormatException for other text or a missing key.
        request.setPlacementId(Integer.valueOf(ServiceSettings.get("placementId")));
        return request;
    }
}
