/*
 * Keeps bitmaps by key under soft references, so the garbage collector may reclaim them; get then
 * returns null, as for an absent key.
 */
package com.zendaro.android.helper;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public class ImageMemoryCache {
    private HashMap<String, SoftReference<Bitmap>> cache = new HashMap<String, SoftReference<Bitmap>>();

    public Bitmap get(String id) {
        return !cache.containsKey(id) ? null : cache
                .get(id).get();
    }

    public void put(String id, Bitmap bitmap) {
        cache.put(id, new SoftReference<Bitmap>(bitmap));
    }

    public void clear() {
        cache.clear();
    }
}
