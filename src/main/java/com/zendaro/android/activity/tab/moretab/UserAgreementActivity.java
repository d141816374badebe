/*
 * Fills the screen with a WebView built in code, with no layout file, and loads the address
 * ServiceSettings returns for agreement.url.
 */
package com.zendaro.android.activity.tab.moretab;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import com.zendaro.android.service.ServiceSettings;

/**
 * The page whose address the settings file gives under agreement.url.
 */
public class UserAgreementActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl(ServiceSettings.get("agreement.url"));
    }
}
