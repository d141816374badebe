package com.zendaro.android.helper;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * One pending load. imageView is matched by identity when requests are dropped or results applied.
 */
class ImageLoader$PhotoToLoad
{
    public String url;
    public Activity activity;
    public ImageView imageView;
    public ProgressBar progressBar;
    final ImageLoader imageLoader;

    public ImageLoader$PhotoToLoad(ImageLoader loader, String u, Activity a, ImageView i, ProgressBar p)
    {
        imageLoader = loader;
        url = u;
        activity = a;
        imageView = i;
        progressBar = p;
    }
}
