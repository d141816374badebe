/*
 * Shows remote images in ImageViews using a soft-reference memory cache, a file cache and one
 * background thread. displayImage records each view's latest URL, then either renders a bitmap
 * already in memory or queues a request and blanks the view. The loader thread waits on the
 * stack's lock and pops the newest request. It gets the bitmap from the cached file or by
 * downloading into that file, and stores it in memory. It posts the bitmap to the UI thread only
 * if the view still maps to that URL. The request stack is the state shared by both threads, and
 * its monitor is the lock for wait and notify.
 */
package com.zendaro.android.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.Stack;
import java.util.concurrent.ConcurrentHashMap;

public class ImageLoader {
    ImageMemoryCache imageMemoryCache = new ImageMemoryCache();
    ImageFileCache imageFileCache;
    /**
     * Holds the URL most recently requested for each view; the loader checks it so results for a
     * reused view are dropped.
     */
    Map<ImageView, String> imageViews = new ConcurrentHashMap<ImageView, String>();
    PhotosQueue photosQueue = new PhotosQueue(this);
    /**
     * A single thread serves every request; queuePhoto starts it lazily.
     */
    PhotosLoader photoLoaderThread = new PhotosLoader(this);

    public ImageLoader(Context context) {
        // Set just below normal priority so downloading and decoding compete less with the UI
        // thread.
        photoLoaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        imageFileCache = new ImageFileCache(context);
    }

    public void displayImage(String url, Activity activity, ImageView imageView, ProgressBar progressBar) {
        // Recorded before the lookup, so an earlier pending request for this view no longer
        // matches and is never displayed.
        imageViews.put(imageView, url);
        Bitmap bitmap = imageMemoryCache.get(url);

        if (bitmap != null) {
            renderImage(imageView, bitmap, progressBar);
        } else {
            queuePhoto(url, activity, imageView, progressBar);
            // Blanks the view so a reused view does not show its previous image while the new one
            // loads.
            imageView.setImageBitmap(null);
        }
    }

    private void queuePhoto(String url, Activity activity, ImageView imageView, ProgressBar progressBar) {
        // Drops older pending requests for this view first, so the stack holds at most one per
        // view.
        photosQueue.Clean(imageView);
        PhotoToLoad photoToLoad = new PhotoToLoad(this, url, activity, imageView, progressBar);
        synchronized (photosQueue.photosToLoad) {
            // A stack, so the newest request is served first; notifyAll wakes the loader if it is
            // waiting in run.
            photosQueue.photosToLoad.push(photoToLoad);
            photosQueue.photosToLoad.notifyAll();
        }

        // A Thread can be started only once, so it starts only while still NEW; once it has ended,
        // later requests are queued but not served.
        if (photoLoaderThread.getState() == Thread.State.NEW) {
            photoLoaderThread.start();
        }
    }

    /**
     * Tries the cached file first; on a miss, downloads into that same file and decodes it. Any
     * exception is logged and gives null.
     */
    final Bitmap getBitmap(String url) {
        File f = imageFileCache.getFile(url);

        Bitmap b = decodeFile(f);
        if (b != null)
            return b;

        try {
            URL imageUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) imageUrl.openConnection();
            // Connect and read each time out after 30 seconds.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(f);
            ImageStreamUtils.CopyStream(is, os);
            os.close();
            is.close();
            return decodeFile(f);
        } catch (Exception ex) {
            Log.e("Image-Loader", String.format("Error fetching image: %s", url), ex);
            return null;
        }
    }

    /**
     * Two passes. The first reads only the bounds. The sample size doubles while both halved sides
     * stay at least 70. Example: 500x300 gives scale 4, about 125x75. A missing or unreadable file
     * gives null.
     */
    private Bitmap decodeFile(File f) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            InputStream in = new FileInputStream(f);
            BitmapFactory.decodeStream(in, null, o);
            in.close();
            final int REQUIRED_SIZE = 70;
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                // Stops before halving when either halved side would fall under 70, so a 130x400
                // image keeps scale 1.
                if (width_tmp / 2 < REQUIRED_SIZE || height_tmp / 2 < REQUIRED_SIZE)
                    break;
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }

            o.inSampleSize = scale;
            o.inJustDecodeBounds = false;
            in = new FileInputStream(f);
            Bitmap bmp = BitmapFactory.decodeStream(in, null, o);
            in.close();
            return bmp;
        } catch (IOException ex) {
            return null;
        }
    }

    public void stopThread() {
        // Ends the loader, either through the InterruptedException from wait or through the
        // interrupted check after the current item.
        photoLoaderThread.interrupt();
    }

    final void renderImage(ImageView imageView, Bitmap bitmap, ProgressBar progressBar) {
        // The progress bar is optional and is skipped when null.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);

        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(bitmap);
    }

    public void clearCache() {
        // Clears both the memory cache and the file cache.
        imageMemoryCache.clear();
        imageFileCache.clear();
    }

    /**
     * Posted to the UI thread by the loader; a null bitmap blanks the view instead of rendering.
     */
    static class BitmapDisplayer implements Runnable
    {
        Bitmap bitmap;
        ImageView imageView;
        ProgressBar progressBar;

        final ImageLoader imageLoader;

        public BitmapDisplayer(ImageLoader loader, Bitmap b, ImageView i, ProgressBar p)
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

    /**
     * One pending request; the activity is kept to reach its UI thread when the bitmap is ready.
     */
    static class PhotoToLoad
    {
        public String url;
        public Activity activity;
        public ImageView imageView;
        public ProgressBar progressBar;
        final ImageLoader imageLoader;

        public PhotoToLoad(ImageLoader loader, String u, Activity a, ImageView i, ProgressBar p)
        {
            imageLoader = loader;
            url = u;
            activity = a;
            imageView = i;
            progressBar = p;
        }
    }

    static class PhotosLoader extends Thread
    {
        final ImageLoader imageLoader;

        PhotosLoader(ImageLoader loader)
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
                    // This read is made without the lock, so the locked emptiness check below
                    // decides.
                    if(imageLoader.photosQueue.photosToLoad.size() != 0)
                    {
                        PhotoToLoad photoToLoad;
                        synchronized(imageLoader.photosQueue.photosToLoad)
                        {
                            // Clean, on the UI thread, may have emptied the stack since the check above.
                            if(imageLoader.photosQueue.photosToLoad.empty())
                                continue;
                            photoToLoad = imageLoader.photosQueue.photosToLoad.pop();
                        }
                        // Network and disk work run outside the lock, so queuePhoto and Clean are
                        // not blocked meanwhile.
                        Bitmap bmp = imageLoader.getBitmap(photoToLoad.url);
                        // Stored even when null; the memory cache's get then returns null just as
                        // for a miss.
                        imageLoader.imageMemoryCache.put(photoToLoad.url, bmp);
                        String tag = imageLoader.imageViews.get(photoToLoad.imageView);
                        // A view since reassigned to another URL gets nothing, though the bitmap
                        // stays cached.
                        if(tag != null && tag.equals(photoToLoad.url))
                        {
                            BitmapDisplayer bmpDisplayer = new BitmapDisplayer(imageLoader, bmp, photoToLoad.imageView, photoToLoad.progressBar);
                            photoToLoad.activity.runOnUiThread(bmpDisplayer);
                        }
                    }
                    // Thread.interrupted also clears the flag; the loop ends only after finishing
                    // the current item.
                    if(Thread.interrupted())
                        break;
                } while(true);
            }
            catch(InterruptedException e)
            {
               // Reached when wait is interrupted; the thread then ends.
               Log.e("Image-Loader", "Image loader thread interrupted", e);
            }
        }
    }

    static class PhotosQueue
    {
        /**
         * Guarded by its own monitor in every locked block here; the loader also waits on that
         * monitor.
         */
        Stack<PhotoToLoad> photosToLoad;
        final ImageLoader imageLoader;

        PhotosQueue(ImageLoader loader)
        {
            imageLoader = loader;
            photosToLoad = new Stack<PhotoToLoad>();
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
}
