/*
 * Builds a twitter4j client from the OAuth token and secret stored in SharedPreferences, either to
 * check that the credentials work or to post a status.
 */
package com.zendaro.android.helper;

import android.content.SharedPreferences;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.http.AccessToken;

public class TwitterUtils {

    public static boolean isAuthenticated(SharedPreferences prefs) {
    	String token = prefs.getString("oauth_token", "");
    	String secret = prefs.getString("oauth_token_secret", "");

        AccessToken accessToken = new AccessToken(token, secret);
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
        twitter.setOAuthAccessToken(accessToken);

        boolean authenticated;
        try { 
            // Makes a network request on each call; any TwitterException, whatever its cause,
            // counts as not authenticated.
            twitter.getAccountSettings();
            authenticated = true;
        } catch (TwitterException e) {
            authenticated = false;
        }

        return authenticated;
    }

    /**
     * Unlike isAuthenticated, a failure here reaches the caller as a TwitterException.
     */
    public static void sendTweet(SharedPreferences prefs, String msg) throws TwitterException {
    	String token = prefs.getString("oauth_token", "");
    	String secret = prefs.getString("oauth_token_secret", "");

        AccessToken accessToken = new AccessToken(token, secret);
        Twitter twitter = new TwitterFactory().getInstance();
        twitter.setOAuthConsumer("YOUR_CONSUMER_KEY", "YOUR_CONSUMER_SECRET");
        twitter.setOAuthAccessToken(accessToken);

        // Posts msg as a new status for the account that the stored token belongs to.
        twitter.updateStatus(msg);
    }
}
