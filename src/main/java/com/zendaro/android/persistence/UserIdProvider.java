/*
 * Returns the list server's user id for this device. The first call asks the server for an id,
 * passing the Android ID, and stores the answer in the default shared preferences. Later calls
 * read the stored id.
 */
package com.zendaro.android.persistence;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.zendaro.android.service.WindowShopperServiceLocator;

/**
 * The list server's id for this device: asked for on first use, then stored.
 */
public class UserIdProvider {

    private static final String KEY_USER_ID = "user_id";

    public static String getUserId(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String userId = prefs.getString(KEY_USER_ID, null);
        // Only a missing id reaches the server, and that call blocks until the list server
        // answers.
        if (userId == null) {
            String trackingId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            userId = WindowShopperServiceLocator.getWindowShopperClient().generateUserId(trackingId);
            prefs.edit().putString(KEY_USER_ID, userId).commit();
        }
        return userId;
    }
}
