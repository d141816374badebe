package com.zendaro.android.common;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.googlecode.androidannotations.api.BackgroundExecutor;
import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class MainActivity_
    extends MainActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The hooks bracket super.onCreate: one before it, one after it; both are empty here.
        beforeCreate_(savedInstanceState);
        super.onCreate(savedInstanceState);
        afterSetContentView_(savedInstanceState);
    }

    private void beforeCreate_(Bundle savedInstanceState) {
    }

    private void afterSetContentView_(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when SdkVersionHelper.getSdkInt() is below 5 is a first, non-repeated back key
        // sent to onBackPressed; the event still reaches super.
        if ((SdkVersionHelper.getSdkInt() <5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void insertDb(final String contents, final String status, final String image, final String price) {
        // The inherited insert runs in a Runnable given to BackgroundExecutor.execute, so this returns
        // before it finishes. Runtime exceptions are logged and never reach the caller.
        BackgroundExecutor.execute(new Runnable() {


            @Override
            public void run() {
                try {
                    MainActivity_
                        .super.insertDb(contents, status, image, price);
                } catch (RuntimeException e) {
                    Log.e("MainActivity_", "A runtime exception was thrown while executing code in a background thread", e);
                }
            }
        });
    }

}
