package com.zendaro.android.helper;

import android.graphics.Bitmap;
import android.util.Log;

/**
 * The single worker: waits while the stack is empty, takes the newest request, and caches and
 * posts the result.
 */
class ImageLoader$PhotosLoader extends Thread
{
    final ImageLoader imageLoader;

    ImageLoader$PhotosLoader(ImageLoader loader)
    {
        imageLoader = loader;
    }

    @Override
    public void run()
    {
        try {
            do{
                synchronized(imageLoader.photosQueue.photosToLoad)
                {
                    // Woken by notifyAll in queuePhoto. Checked under the lock, so a push between
                    // the check and the wait cannot be missed.
                    if(imageLoader.photosQueue.photosToLoad.size() == 0)
                        imageLoader.photosQueue.photosToLoad.wait();
                }
                if(imageLoader.photosQueue.photosToLoad.size() != 0)
                {
                    ImageLoader$PhotoToLoad photoToLoad;
                    synchronized(imageLoader.photosQueue.photosToLoad)
                    {
                        // Clean, on the UI thread, may have emptied the stack since the check above.
                        if(imageLoader.photosQueue.photosToLoad.empty())
                            continue;
                        photoToLoad = imageLoader.photosQueue.photosToLoad.pop();
                    }
                    Bitmap bmp = imageLoader.getBitmap(photoToLoad.url);
                    // A null result is cached too; ImageMemoryCache.get reads it back as a miss.
                    imageLoader.imageMemoryCache.put(photoToLoad.url, bmp);
                    String tag = imageLoader.imageViews.get(photoToLoad.imageView);
                    // Skip display if the view now wants a different URL.
                    if(tag != null && tag.equals(photoToLoad.url))
                    {
                        ImageLoader$BitmapDisplayer bmpDisplayer = new ImageLoader$BitmapDisplayer(imageLoader, bmp, photoToLoad.imageView, photoToLoad.progressBar);
                        photoToLoad.activity.runOnUiThread(bmpDisplayer);
                    }
                }
                // Checks and clears the interrupt flag between items; an interrupt during wait
                // ends the loop through the catch.
                if(Thread.interrupted())
                    break;
            } while(true);
        }
        catch(InterruptedException e)
        {
           Log.e("Image-Loader", "Image loader thread interrupted", e);
        }
    }
}
