package com.zendaro.android.helper;

import android.content.Context;

import java.io.File;

/**
 * Downloaded images, one file each in the app's cache folder, named from the image URL.
 */
public class ImageFileCache {

    private final File cacheDir;

    public ImageFileCache(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        cacheDir.mkdirs();
    }

    public File getFile(String url) {
        return new File(cacheDir, String.valueOf(url.hashCode()));
    }

    public void clear() {
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
