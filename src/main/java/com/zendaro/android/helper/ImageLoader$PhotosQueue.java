package com.zendaro.android.helper;

import android.widget.ImageView;

import java.util.Stack;

class ImageLoader$PhotosQueue
{
    Stack<ImageLoader$PhotoToLoad> photosToLoad;
    final ImageLoader imageLoader;

    ImageLoader$PhotosQueue(ImageLoader loader)
    {
        imageLoader = loader;
        photosToLoad = new Stack<ImageLoader$PhotoToLoad>();
    }

    /**
     * Removes every request for the view. The index advances only when nothing was removed,
     * because removal shifts later entries down. Holds the stack's lock, so the loader cannot pop
     * between the size check and the read.
     */
    public void Clean(ImageView view)
    {
        synchronized(photosToLoad)
        {
            int i = 0;
            do{
                if(i >= photosToLoad.size())
                    break;
                if(photosToLoad.get(i).imageView == view)
                    photosToLoad.remove(i);
                else
                    ++i;
            }
            while(true);
        }
    }
}
