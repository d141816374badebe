package com.zendaro.android.client.model.request;

/**
 * A basic request to perform a search with the Zendaro APIs. Includes top-level
 * properties required to make any query, such as "apiKey" and "placementId".
 */
public interface SearchRequest {
    
    /**
     * Any request carries these three values; the placement is a boxed Integer, so it can be null.
     */
    String getApiKey();

    void setApiKey(String apiKey);

    String getPublisherId();

    void setPublisherId(String publisherId);

    Integer getPlacementId();

    void setPlacementId(Integer placementId);

}
