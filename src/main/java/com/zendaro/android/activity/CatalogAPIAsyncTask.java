package com.zendaro.android.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.util.Log;

import com.zendaro.android.client.CatalogAPIClient;
import com.zendaro.android.client.model.request.AttributeSearchRequest;
import com.zendaro.android.client.model.request.CategorySearchRequest;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.request.SearchRequest;
import com.zendaro.android.client.model.response.SearchResponse;
import com.zendaro.android.service.CatalogServiceLocator;

/**
 * Runs one catalog search off the UI thread, with a progress dialog meanwhile. Only a response
 * reporting a non-zero total reaches the callback; a failed search shows an error alert, anything
 * else a "No results found" alert.
 */
public class CatalogAPIAsyncTask extends AsyncTask<SearchRequest, String, SearchResponse> {

    private static final String TAG = "BIZRATE_CatalogAPIAsyncTask";

    ProgressDialog progressDialog;

    Context context;
    CatalogResponseCallback callback;
    Exception error;

    public CatalogAPIAsyncTask(CatalogResponseCallback callback, Context context) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected SearchResponse doInBackground(SearchRequest... requests) {
        // Stays null if the client throws or the request type is not handled, which later leads to
        // the alert; a thrown error is kept for it.
        SearchResponse response = null;

        try {
            CatalogAPIClient client = CatalogServiceLocator.getCatalogAPIClient();

            // Only the first request is used; any further arguments are ignored.
            if (requests[0] instanceof CategorySearchRequest) {
                response = client.performCategorySearch((CategorySearchRequest) requests[0]);
            } else if (requests[0] instanceof AttributeSearchRequest) {
                response = client.performAttributeSearch((AttributeSearchRequest) requests[0]);
            } else if (requests[0] instanceof ProductSearchRequest) {
                response = client.performSearch((ProductSearchRequest) requests[0]);
            } else {
                Log.e("Catalog-API-Async-Task", String.format("SearchRequest not supported: %s", requests[0].getClass()));
            }
        } catch (Exception ex) {
            error = ex;
            Log.e(TAG, ex.getMessage(), ex);
        }


        return response;
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before the background work; onPostExecute dismisses this same
        // dialog.
        progressDialog = ProgressDialog.show(context, "", "Loading search results ...");
    }

    @Override
    protected void onPostExecute(SearchResponse response) {
        progressDialog.dismiss();
        // A null total counts as empty, as does zero, so callbacks never receive a response
        // without results.
        if (response != null && response.getTotalResults() != null && response.getTotalResults().intValue() != 0) {
            callback.renderCatalogResponse(response);
        } else {
            final AlertDialog alert = new AlertDialog.Builder(context).create();
            alert.setMessage(error != null ? "Error loading search results." : "No results found");
            alert.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dlg, int sumthin) {
                    // do nothing - it will close on its own
                }
            });
            alert.show();
        }
    }

}
