package com.zendaro.android.helper;

import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * One pending load. imageView is matched by identity when requests are dropped or results applied.
 */
class ImageLoader$PhotoToLoad
{
    public String url;
    public ImageView imageView;
    public ProgressBar progressBar;
    final ImageLoader imageLoader;

    public ImageLoader$PhotoToLoad(ImageLoader loader, String u, ImageView i, ProgressBar p)
    {
        imageLoader = loader;
        url = u;
        imageView = i;
        progressBar = p;
    }
}
