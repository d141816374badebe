/*
 * Lets the user set a zip code from the comparison screen, with the stored code prefilled. Submit
 * rejects blank input. Otherwise it stores the trimmed code and shows it on the screen's zip
 * button. When an item is set, it also requests that item again in the background with the new zip
 * code. The answer goes to the activity's loading_onCompare. Cancel closes the dialog without
 * saving.
 */
package com.zendaro.android.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zendaro.android.R;
import com.zendaro.android.activity.CatalogAPIAsyncTask;
import com.zendaro.android.activity.CatalogResponseCallback;
import com.zendaro.android.activity.ProductComparisonActivity;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.client.model.response.ProductSearchResponse;
import com.zendaro.android.client.model.response.SearchResponse;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ProductSearchRequestFactory;

/**
 * Asks for a zip code, saves it, and fetches the comparison for the item again with it, so the
 * offers show that zip code's tax.
 */
public class ZipDialog extends Dialog {

    /**
     * Typed as ProductComparisonActivity because the dialog sets that screen's zip button and
     * calls its loading_onCompare.
     */
    final ProductComparisonActivity activity;
    /**
     * May be null; Submit then only saves the code and updates the button.
     */
    final BaseInventoryItem item;

    public ZipDialog(ProductComparisonActivity activity, BaseInventoryItem item) {
        super(activity);
        this.activity = activity;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Zip code");
        setContentView(R.layout.zipcodeedit);
        final EditText zipText = (EditText) findViewById(R.id.txt_productcomp_zipcodeedit);
        zipText.setText(ZipCodeProvider.getZipCode(activity));

        findViewById(R.id.btn_zip_Submit).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Trimmed so spaces alone count as blank; "  " shows the toast and leaves the
                // dialog open.
                String zipCode = zipText.getText().toString().trim();
                if (zipCode.equals("")) {
                    Toast.makeText(activity, "Please enter a zip code", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Stored before the fetch starts, so the new code is kept even if this fetch
                // fails.
                ZipCodeProvider.setZipCode(activity, zipCode);
                ((Button) activity.findViewById(R.id.btn_zip)).setText(zipCode);
                if (item != null) {
                    fetchComparison(zipCode);
                }
                dismiss();
            }
        });

        findViewById(R.id.btn_zip_cancel).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                cancel();
            }
        });
    }

    private void fetchComparison(String zipCode) {
        ProductSearchRequest request = ProductSearchRequestFactory.createProductSearchRequest(
                activity.getWindowManager().getDefaultDisplay());
        request.setZipCode(zipCode);
        request.setResultsOffers(ProductComparisonActivity.RESULTS_OFFERS);
        // The id is followed by a semicolon; id 1001 gives "1001;".
        request.setProductId(item.getId() + ";");
        // Offer items are looked up as SZOID and all other items as SZPID.
        request.setProductType((item instanceof Offer) ? ProductSearchRequest.ProductType.SZOID
                : ProductSearchRequest.ProductType.SZPID);

        // The fetch starts just before dismiss, so its answer can arrive after the dialog is gone;
        // the callback therefore works only through the activity.
        new CatalogAPIAsyncTask(new CatalogResponseCallback() {
            public void renderCatalogResponse(SearchResponse response) {
                ProductSearchResponse productResponse = (ProductSearchResponse) response;
                // The first product is used when there is one; with an empty product list the
                // first offer is used instead, which is how an offer item comes back.
                activity.loading_onCompare(productResponse.getProducts().isEmpty()
                        ? productResponse.getOffers().get(0) : productResponse.getProducts().get(0));
            }
        }, activity).execute(request);
    }
}
