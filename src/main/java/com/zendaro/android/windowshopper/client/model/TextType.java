package com.zendaro.android.windowshopper.client.model;

/**
 * Part of the list server's JSON; no caller reads its fields.
 */
public class TextType {
}
