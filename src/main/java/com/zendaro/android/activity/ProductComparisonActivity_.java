package com.zendaro.android.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.googlecode.androidannotations.api.SdkVersionHelper;
import com.zendaro.android.client.model.BaseInventoryItem;

public final class ProductComparisonActivity_
    extends ProductComparisonActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The extras are injected before super.onCreate, which already searches with them.
        beforeCreate_(savedInstanceState);
        super.onCreate(savedInstanceState);
        afterSetContentView_(savedInstanceState);
    }

    private void beforeCreate_(Bundle savedInstanceState) {
        // item is static: it is set on every start, to null without the extra, so a barcode start
        // does not show the item of an earlier screen.
        Bundle extras_ = getIntent().getExtras();
        item = (extras_ == null) ? null : ((BaseInventoryItem) extras_.get("item"));
        barcode = (extras_ == null) ? null : extras_.getString("barcode");
    }

    private void afterSetContentView_(Bundle savedInstanceState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt() <5)) {
            if ((keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
