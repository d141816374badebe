/*
 * Shows one product image, taken from the "image_url" extra, in the zoomimage layout, with a close
 * button that ends the screen and so returns to the screen that started it.
 */
package com.zendaro.android.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import com.zendaro.android.R;
import com.zendaro.android.helper.ImageLoader;

/**
 * The product's image at a large size; the close button returns to the comparison.
 */
public class ProductZoomActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zoomimage);

        ImageView image = (ImageView) findViewById(R.id.img_ProductZoom);
        // The URL is taken unchanged from the intent and passed, with the target view, to a loader
        // made just for this screen.
        new ImageLoader(this).displayImage(getIntent().getStringExtra("image_url"), this, image, null);

        findViewById(R.id.img_closeimage).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
    }
}
