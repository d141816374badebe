package com.zendaro.android.async;

import java.util.ArrayList;
import java.util.List;

/**
 * The ids on the favorites list, split by kind. Neither list is ever null.
 */
public class Favorites {

    private final List<String> offerIds = new ArrayList<String>();
    private final List<String> productIds = new ArrayList<String>();

    public List<String> getOfferIds() {
        return offerIds;
    }

    public List<String> getProductIds() {
        return productIds;
    }

    @Override
    public String toString() {
        return "Favorites{offerIds=" + offerIds + ", productIds=" + productIds + '}';
    }
}
