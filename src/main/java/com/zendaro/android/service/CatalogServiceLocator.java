/*
 * Builds a new catalog API client on every call, pointed at the catalog.url setting.
 */
package com.zendaro.android.service;

import com.zendaro.android.client.CatalogAPIClient;

public class CatalogServiceLocator {

    public static CatalogAPIClient getCatalogAPIClient() {
        return new CatalogAPIClient(ServiceSettings.get("catalog.url"));
    }
}
