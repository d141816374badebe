package com.zendaro.android.model;

/**
 * Read from the catalog API's JSON; no screen reads its fields yet.
 */
public class ImageType {
}
