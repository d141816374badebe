/*
 * Fetches search suggestions for a typed prefix from the suggestion.url service, reading the
 * answer as a JSON list.
 */
package com.zendaro.android.service;

import android.net.Uri;
import android.util.Log;

import org.codehaus.jackson.map.ObjectMapper;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionService {

    private static final String TAG = "ZENDARO_SearchSuggestionService";

    /**
     * One blocking request to the suggestion service; any failure gives an empty list.
     */
    @SuppressWarnings("unchecked")
    public static List<String> fetchSuggestions(String prefix) {
        try {
            // Uri.encode escapes the prefix, so spaces and symbols reach the server as one query
            // value; for example, "red shoes" is sent as red%20shoes.
            String url = ServiceSettings.get("suggestion.url") + "?prefix=" + Uri.encode(prefix);
            return new ObjectMapper().readValue(new URL(url), List.class);
        } catch (Exception e) {
            Log.e(TAG, "Error fetching suggestions", e);
            return new ArrayList<String>();
        }
    }
}
