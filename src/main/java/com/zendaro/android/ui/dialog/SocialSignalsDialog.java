/*
 * A share dialog with four buttons. The e-mail button opens a chooser for a plain-text send
 * intent, and the Facebook button starts authorization with publish permission. The Twitter button
 * posts at once if a sign-in is stored, and cancel closes the dialog. Each of the three share
 * buttons dismisses the dialog after acting, whatever the outcome. The item's title and URL make
 * up both the e-mail and the tweet text.
 */
package com.zendaro.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import com.zendaro.android.R;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.helper.TwitterUtils;
import com.zendaro.android.persistence.FacebookProvider;

/**
 * Shares the item by e-mail, on Facebook or on Twitter. The Facebook post's result comes back to
 * the activity's onActivityResult.
 */
public class SocialSignalsDialog extends Dialog {

    /**
     * Request code handed to authorize along with the activity, so the result reaching that
     * activity carries it.
     */
    private static final int FACEBOOK_REQUEST = 32665;

    /**
     * Kept because the chooser and the Facebook sign-in run from the activity; the dialog is
     * dismissed right after starting them.
     */
    final Activity activity;
    final BaseInventoryItem item;

    public SocialSignalsDialog(Activity activity, BaseInventoryItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Share");
        setContentView(R.layout.dialog_share);

        findViewById(R.id.btn_shareprod_email).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_SUBJECT, item.getTitle());
                // The body is the title, a newline and the URL; a title T and a URL U give "T\nU".
                email.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\n" + item.getUrl());
                activity.startActivity(Intent.createChooser(email, "Send e-mail"));
                dismiss();
            }
        });

        findViewById(R.id.btn_shareprod_facebook).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // This only starts sign-in; the outcome comes back to the activity later, after
                // this dialog is already gone.
                FacebookProvider.getFacebook().authorize(activity, new String[] {"publish_stream"}, FACEBOOK_REQUEST);
                dismiss();
            }
        });

        findViewById(R.id.btn_shareprod_twitter).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
                String message;
                // Without stored Twitter credentials nothing is sent, and the user is told to sign
                // in first; TwitterUtils decides this from the preferences.
                if (!TwitterUtils.isAuthenticated(prefs)) {
                    message = "Please sign in to Twitter first.";
                } else {
                    try {
                        // The tweet is sent while the click is handled, and any exception from it
                        // turns into the error toast rather than escaping.
                        TwitterUtils.sendTweet(prefs, item.getTitle() + " " + item.getUrl());
                        message = "Tweet sent.";
                    } catch (Exception e) {
                        message = "Error sending tweet.";
                    }
                }
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                dismiss();
            }
        });

        findViewById(R.id.btn_shareprod_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // cancel rather than dismiss, so a cancel listener, if one is set, also runs
                // before the dialog closes.
                cancel();
            }
        });
    }
}
