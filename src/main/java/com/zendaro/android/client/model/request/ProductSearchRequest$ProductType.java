package com.zendaro.android.client.model.request;

/**
 * What the ids in {@link ProductSearchRequest#getProductId()} are: offer ids (SZOID) or product
 * ids (SZPID).
 */
public enum ProductSearchRequest$ProductType {
	SZOID, SZPID;
}
