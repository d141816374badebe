/*
 * Shows the app name and the installed package's version name in a plain TextView built in code.
 */
package com.zendaro.android.activity.tab.moretab;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zendaro.android.R;

/**
 * The app's name and version.
 */
public class AboutActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package can't be found, the text is just the app name followed by a space.
            version = "";
        }
        TextView text = new TextView(this);
        text.setText(getString(R.string.app_name) + " " + version);
        setContentView(text);
    }
}
