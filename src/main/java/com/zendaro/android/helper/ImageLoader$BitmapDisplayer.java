package com.zendaro.android.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Runs on the UI thread. A null bitmap, from a failed load, clears the view and leaves the
 * progress bar visible.
 */
class ImageLoader$BitmapDisplayer implements Runnable
{
    Bitmap bitmap;
    ImageView imageView;
    ProgressBar progressBar;

    final ImageLoader imageLoader;

    public ImageLoader$BitmapDisplayer(ImageLoader loader, Bitmap b, ImageView i, ProgressBar p)
    {
        imageLoader = loader;
        bitmap = b;
        imageView = i;
        progressBar = p;
    }

    @Override
    public void run()
    {
        if(bitmap != null)
            imageLoader.renderImage(imageView, bitmap, progressBar);
        else
            imageView.setImageBitmap(null); 
    }
}
