/*
 * Declares the total hit count that every search response reports.
 */
package com.zendaro.android.client.model.response;

public interface SearchResponse {

    Integer getTotalResults();

}
