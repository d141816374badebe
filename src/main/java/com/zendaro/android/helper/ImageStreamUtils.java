/*
 * Copies one stream into another in 1024-byte chunks until end of stream; any exception is logged
 * and swallowed, and neither stream is closed.
 */
package com.zendaro.android.helper;

import android.util.Log;

import java.io.InputStream;
import java.io.OutputStream;

public class ImageStreamUtils {

    public static void CopyStream(InputStream is, OutputStream os) {
        try {
            byte[] bytes = new byte[1024];
            int count = -1;

            while ((count = is.read(bytes, 0, bytes.length)) != -1) {
                os.write(bytes, 0, count);
            }
        } catch (Exception ex) {
            Log.e("Copy-Stream", "Error copying stream", ex);
        }
    }
}
