/*
 * Subclass that finishes SettingActivity's setup once its onCreate has set the more_setting
 * layout: it binds the zip code field, fills it with the stored zip code and wires the save
 * button.
 */
package com.zendaro.android.activity.tab.moretab;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.zendaro.android.R;
import com.zendaro.android.persistence.ZipCodeProvider;

public final class SettingActivity_
    extends SettingActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        beforeCreate_(savedInstanceState);
        super.onCreate(savedInstanceState);
        afterSetContentView_(savedInstanceState);
    }

    private void beforeCreate_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_(Bundle savedInstanceState) {
        // This must run after setContentView, which super.onCreate does, or findViewById finds
        // nothing. The field bound here is the one saveZipCode reads, so the button works only
        // once this binding is done.
        txt_Setting_Zipcode = ((EditText) findViewById(R.id.txt_Setting_Zipcode));
        txt_Setting_Zipcode.setText(ZipCodeProvider.getZipCode(this));
        findViewById(R.id.btn_more_setting).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                saveZipCode();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same Back-key forwarding as the other generated screens: before API level 5, only the
        // first, non-repeated press goes to onBackPressed.
        if ((SdkVersionHelper.getSdkInt() <5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
