package com.zendaro.android.async;

/**
 * Called on the UI thread with the favorites the list server holds.
 */
public interface WindowShopperResponseCallback {
    void renderWindowShopperResponse(Favorites favorites);
}
