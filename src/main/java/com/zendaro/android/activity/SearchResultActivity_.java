/*
 * Subclass that wraps SearchResultActivity's own onCreate: before it runs, the search parameters
 * are copied from the intent's extras into the inherited fields. It also forwards the Back key to
 * onBackPressed on platforms too old to do so themselves.
 */
package com.zendaro.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.googlecode.androidannotations.api.SdkVersionHelper;

public final class SearchResultActivity_
    extends SearchResultActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are injected before super.onCreate, which already searches with them.
        beforeCreate_(savedInstanceState);
        super.onCreate(savedInstanceState);
        afterSetContentView_(savedInstanceState);
    }

    private void beforeCreate_(Bundle savedInstanceState) {
        Bundle extras_ = getIntent().getExtras();
        // A field is overwritten only when its key is present, so a missing extra leaves that
        // field at its inherited value. The casts require categoryId to be put as a long and start
        // as an int, or they throw ClassCastException.
        if (extras_ != null) {
            if (extras_.containsKey("keyword")) {
                keyword = ((String) extras_.get("keyword"));
            }
            if (extras_.containsKey("brandId")) {
                brandId = ((String) extras_.get("brandId"));
            }
            if (extras_.containsKey("merchantId")) {
                merchantId = ((String) extras_.get("merchantId"));
            }
            if (extras_.containsKey("categoryId")) {
                categoryId = ((Long) extras_.get("categoryId"));
            }
            if (extras_.containsKey("attFilter")) {
                attFilter = ((String) extras_.get("attFilter"));
            }
            if (extras_.containsKey("start")) {
                start = ((Integer) extras_.get("start"));
            }
        }
    }

    private void afterSetContentView_(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API level 5 the platform does not call onBackPressed, so the first Back press
        // (repeat count 0) is sent there by hand. Held-key repeats are not sent, and the key still
        // goes on to super.onKeyDown.
        if ((SdkVersionHelper.getSdkInt() <5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
