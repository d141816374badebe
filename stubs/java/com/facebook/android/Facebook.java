/*
 * Stand-in for the Facebook SDK, whose sign-in and posting are not rebuilt here. authorize starts
 * the Facebook screen for a result, as the SDK does; no such screen exists on this machine, so
 * the result is whatever the caller's host delivers. authorizeCallback accepts any result.
 */
package com.facebook.android;

import android.app.Activity;
import android.content.Intent;

public class Facebook {

    /** The intent action of the Facebook screen this stand-in starts. */
    public static final String ACTION_AUTHORIZE = "com.facebook.android.AUTHORIZE";

    private final String appId;

    public Facebook(String appId) {
        this.appId = appId;
    }

    public void authorize(Activity activity, String[] permissions, int activityCode) {
        Intent intent = new Intent(ACTION_AUTHORIZE);
        intent.putExtra("client_id", appId);
        intent.putExtra("scope", permissions);
        activity.startActivityForResult(intent, activityCode);
    }

    public void authorizeCallback(int requestCode, int resultCode, Intent data) {
    }
}
