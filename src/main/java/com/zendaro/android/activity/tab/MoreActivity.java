/*
 * Opens a title-less options dialog as soon as this screen is created, and every choice in it
 * leaves the screen. The settings, about, privacy policy and user agreement buttons each start
 * their screen and then finish this activity, while the close button only finishes it.
 * onCreateDialog builds that dialog for DIALOG_ID alone and returns null for any other id. onStart
 * and onStop open and close a FlurryAgent analytics session around the time the screen is visible.
 */
package com.zendaro.android.activity.tab;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.activity.tab.moretab.AboutActivity;
import com.zendaro.android.activity.tab.moretab.PrivacyPolicyActivity;
import com.zendaro.android.activity.tab.moretab.SettingActivity_;
import com.zendaro.android.activity.tab.moretab.UserAgreementActivity;

public class MoreActivity extends Activity {

    /**
     * The options dialog, the one id that onCreateDialog builds.
     */
    static final int DIALOG_ID = 0;

    /**
     * Set by onCreateDialog to the dialog it just built, or to null for an unknown id, and then
     * returned from there.
     */
    Dialog dialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_layout);
        // On the first call for this id the Activity asks onCreateDialog to build the dialog, and
        // from then on it manages that dialog itself.
        showDialog(DIALOG_ID);
    }

    @Override
    protected Dialog onCreateDialog(int id) {

        switch (id) {

        case DIALOG_ID:

            dialog = new Dialog(this);
            // Window features must be requested before setContentView. The dialog therefore drops
            // its title bar first and only then loads the options layout.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.more_options_layout);

            // These lookups search the dialog's own content, so each id must exist in
            // more_options_layout. If one is missing, the lookup gives null and the
            // setOnClickListener call below fails.
            Button btn_Setting = (Button) dialog.findViewById(R.id.btn_Setting);
            Button btn_About = (Button) dialog.findViewById(R.id.btn_About);
            Button btn_PrivacyPolicy = (Button) dialog.findViewById(R.id.btn_PrivacyPolicy);
            Button btn_Close = (Button) dialog.findViewById(R.id.btn_Close);
            Button btn_UserAgreement = (Button) dialog.findViewById(R.id.btn_UserAgreement);

            btn_Setting.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Each navigation button starts its target and then calls finish, so this menu
                    // is taken off the back stack and pressing back from the target does not come
                    // here.
                    Intent intent = new Intent().setClass(getApplicationContext(), SettingActivity_.class);
                    startActivity(intent);
                    finish();
                }
            });

            btn_About.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(MoreActivity.this, AboutActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            btn_PrivacyPolicy.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(MoreActivity.this, PrivacyPolicyActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            btn_UserAgreement.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    Intent intent = new Intent(MoreActivity.this, UserAgreementActivity.class);
                    startActivity(intent);
                    finish();
                }
            });

            btn_Close.setOnClickListener(new OnClickListener() {

                public void onClick(View v) {
                    // Starts no other screen; finishing the activity is the whole action.
                    finish();
                }
            });

            break;

        default:
            // Any id other than DIALOG_ID produces no dialog.
            dialog = null;
            break;
        }

        return dialog;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Opening the session in onStart and ending it in onStop makes it cover exactly the
        // visible period of the activity.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

}
