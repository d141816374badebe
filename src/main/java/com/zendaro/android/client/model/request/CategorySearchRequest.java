package com.zendaro.android.client.model.request;

/**
 * A {@link ProductSearchRequest} for finding specific categories.
 */
public class CategorySearchRequest extends ProductSearchRequest {
}
