package com.zendaro.android.persistence;

import com.facebook.android.Facebook;

/**
 * The one Facebook session of the app, shared by the share dialog and the comparison screen.
 */
public class FacebookProvider {

    private static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    private static Facebook facebook;

    public static synchronized Facebook getFacebook() {
        if (facebook == null) {
            facebook = new Facebook(FACEBOOK_APP_ID);
        }
        return facebook;
    }
}
