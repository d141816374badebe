/*
 * Fetches the user's favorites list from the list service on a worker thread and sorts each
 * entry's item id into offer ids or product ids. It then passes the result to the callback on the
 * UI thread.
 */
package com.zendaro.android.async;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.util.Log;

import com.zendaro.android.persistence.UserIdProvider;
import com.zendaro.android.service.WindowShopperServiceLocator;
import com.zendaro.android.windowshopper.client.model.Entry;
import com.zendaro.android.windowshopper.client.model.Feed;
import com.zendaro.android.windowshopper.client.model.Item;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

/**
 * Fetches the favorites list off the UI thread and hands its ids to the callback. A failure
 * reaches the callback as empty favorites.
 */
public class WindowShopperAPIAsyncTask extends AsyncTask<String, String, Favorites> {

    private static final String TAG = "ZENDARO_WindowShopperAPIAsyncTask";

    final WindowShopperResponseCallback callback;
    final Context context;

    public WindowShopperAPIAsyncTask(WindowShopperResponseCallback callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected Favorites doInBackground(String... params) {
        Favorites favorites = new Favorites();
        try {
            // The device's ANDROID_ID is sent as the tracking id, while the list itself is looked
            // up by the stored user id.
            String trackingId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            Feed feed = WindowShopperServiceLocator.getWindowShopperClient().fetchItemList(
                    UserIdProvider.getUserId(context), ListAliasEnum.favorites, trackingId, null, null, null);
            for (Entry entry : feed.getEntries()) {
                Item item = entry.getContent().getItem();
                // Only the exact type "OFFER" counts as an offer; any other type, null included,
                // is filed as a product id.
                if ("OFFER".equals(item.getType())) {
                    favorites.getOfferIds().add(item.getId());
                } else {
                    favorites.getProductIds().add(item.getId());
                }
            }
        } catch (Exception e) {
            // Any failure, including a null feed or null entry content, drops the ids gathered so
            // far and returns empty favorites. So the callback always gets a non-null object.
            Log.e(TAG, "Error fetching favorites", e);
            return new Favorites();
        }
        return favorites;
    }

    @Override
    protected void onPostExecute(Favorites favorites) {
        callback.renderWindowShopperResponse(favorites);
    }
}
