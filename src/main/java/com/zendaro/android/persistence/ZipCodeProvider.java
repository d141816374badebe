package com.zendaro.android.persistence;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The zip code that searches send, for taxes; stored in the default shared preferences.
 */
public class ZipCodeProvider {

    private static final String KEY_ZIP_CODE = "zip_code";

    /**
     * The stored zip code, or "" when there is none.
     */
    public static String getZipCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(KEY_ZIP_CODE, "");
    }

    public static void setZipCode(Context context, String zipCode) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(KEY_ZIP_CODE, zipCode).commit();
    }
}
