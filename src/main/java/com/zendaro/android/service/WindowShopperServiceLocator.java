/*
 * Builds a new HTTP list-server client on every call and sets its base URL from the listserver.url
 * setting, so callers never share one client instance.
 */
package com.zendaro.android.service;

import com.zendaro.android.windowshopper.client.WindowShopperClient;
import com.zendaro.android.windowshopper.client.http.WindowShopperClientImpl;

public class WindowShopperServiceLocator {

    public static WindowShopperClient getWindowShopperClient() {
        WindowShopperClient client = new WindowShopperClientImpl();
        client.setBaseUrl(ServiceSettings.get("listserver.url"));
        return client;
    }
}
