/*
 * Shows one inventory item, either a product or a single offer, with its title, description,
 * image, price range and a clickable list of merchant offers. onCreate finds the views, wires the
 * click listeners and calls performSearch. For an offer, performSearch renders it at once. For a
 * product or a barcode, it runs a CatalogAPIAsyncTask whose callback later feeds the found item to
 * loading_onCompare. The item is read from the static item field, so it must be set before the
 * activity starts, and each loading_onCompare replaces the static offers list and adapter that the
 * click handlers read.
 */
package com.zendaro.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.client.model.BaseInventoryItem;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.client.model.Product;
import com.zendaro.android.client.model.request.ProductSearchRequest;
import com.zendaro.android.helper.ResolutionHelper;
import com.zendaro.android.persistence.FacebookProvider;
import com.zendaro.android.persistence.UserIdProvider;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ProductSearchRequestFactory;
import com.zendaro.android.service.WindowShopperServiceLocator;
import com.zendaro.android.ui.adapter.OfferListAdapter;
import com.zendaro.android.windowshopper.client.WindowShopperClient;
import com.zendaro.android.windowshopper.client.model.Item;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductComparisonActivity extends Activity {

    private static final String TAG = "BIZRATE_ProductComparisonActivity";

    /**
     * Number of offers asked for in each product search request.
     */
    public static final int RESULTS_OFFERS = 20;

    public static Context context;
    ListView list_view;

    /**
     * Offers currently listed. The item-click handler indexes into this list, so it must be
     * replaced together with the adapter, as loading_onCompare does.
     */
    public static List<Offer> offers = new ArrayList<Offer>();

    Button btn_zip, btn_results, btn_share, img_favorites;
    ImageButton btn_prod_detail, btn_prod_comp;
    TextView txt_prod_title, txt_prod_minprice, txt_prodDetail;
    ImageView prod_img, img_zoom;
    RelativeLayout offerHeadersLayout;

    /**
     * Set by ComparisonCatalogResponseCallback to the first product that a product-id search
     * returns.
     */
    Product product;
    /**
     * The item being shown, shared statically with the listener classes, which read it for
     * favorites, zoom, share and the zip dialog.
     */
    public static BaseInventoryItem item;
    String barcode;

    public static OfferListAdapter adapter;

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comparisonpage_main);

        list_view = (ListView) this.findViewById(R.id.prod_offerlist);
        prod_img = (ImageView) this.findViewById(R.id.img_product);
        txt_prod_title = (TextView) this.findViewById(R.id.txt_prod_title);
        txt_prod_minprice = (TextView) this.findViewById(R.id.txt_prod_min_price);
        txt_prodDetail = (TextView) this.findViewById(R.id.txt_prodDesc);
        // Same view id as prod_img, so tapping the product image opens the zoom screen.
        img_zoom = (ImageView) this.findViewById(R.id.img_product);
        btn_prod_detail = (ImageButton) this.findViewById(R.id.btn_product_detail);
        btn_prod_comp = (ImageButton) this.findViewById(R.id.btn_product_comparison);
        btn_results = (Button) this.findViewById(R.id.btn_results);
        btn_zip = (Button) this.findViewById(R.id.btn_zip);
        btn_share = (Button) this.findViewById(R.id.btn_share);
        img_favorites = (Button) this.findViewById(R.id.img_savetofavorites);
        offerHeadersLayout = (RelativeLayout) findViewById(R.id.offer_headers_layout);
        
        // Runs before performSearch so the views already have their listeners and zip text when a
        // result arrives.
        bindCallbacksToViewElements();

        performSearch();
    }

    private void bindCallbacksToViewElements() {
        txt_prodDetail.setVisibility(View.INVISIBLE);

        list_view.setCacheColorHint(Color.WHITE);

        img_favorites.setEnabled(true);

        // init
        String zipCode = ZipCodeProvider.getZipCode(getApplicationContext());
        // An empty stored zip code shows the placeholder label instead.
        btn_zip.setText(zipCode.equals("") ? "Zip code" : zipCode);

        btn_zip.setOnClickListener(new ZipCodeEntryListener(this));
        img_favorites.setOnClickListener(new FavoritesOnClickListener(this));
        btn_prod_detail.setOnClickListener(new ProductDetailOnClickListener(this));
        btn_prod_comp.setOnClickListener(new ProductComparisonOnClickListener(this));
        btn_share.setOnClickListener(new ShareOnClickListener(this));
        img_zoom.setOnClickListener(new ProductImageZoomListener(this));
        btn_results.setOnClickListener(new BackToResultsListener(this));

        list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int index, long arg3) {

                try {
                    // The click position maps directly into offers because the adapter was built
                    // from this same list.
                    Offer off = offers.get(index);

                    if (off != null) {
                        //get Merchant Name
                        String merchantname = off.getMerchant().getName();

                        // show the Offer URL in a webview
                        // pass Offer URL and Merchant name
                        
                        
                        Intent store = new Intent(ProductComparisonActivity.this, WebViewActivity.class);
                            
                        // Names longer than 16 characters are cut to 16 plus "..", so a
                        // 20-character name becomes 18 characters.
                        merchantname = (merchantname.length() > 16) ? merchantname.substring(0, 16) + ".." : merchantname;
                        store.putExtra("title", merchantname);
                        store.putExtra("url", off.getUrl());
                        startActivity(store);

                    }
                } catch (Exception e) {
                    // Any failure while building or launching the store intent, such as an offer
                    // without a merchant, ends in this toast instead of a crash.
                    Toast.makeText(ProductComparisonActivity.this, "There is no Store Url for this product", Toast.LENGTH_LONG).show();
                }

            }
        });
    }

    protected void performSearch() {
        list_view.invalidate();
        CatalogResponseCallback catalogCallback = null;
        // Builds the request from the display, then adds the stored zip code and the offer count.
        ProductSearchRequest productSearchRequest = ProductSearchRequestFactory.createProductSearchRequest(getWindowManager().getDefaultDisplay());
        productSearchRequest.setZipCode(ZipCodeProvider.getZipCode(getApplicationContext()));
        productSearchRequest.setResultsOffers(RESULTS_OFFERS);

        // An offer is rendered at once with no network call, which leaves catalogCallback null so
        // no task starts. If item is neither kind and barcode is null, nothing is loaded.
        if (item instanceof Offer) {
            // show offers only
            loading_onCompare(item);
        } else if (item instanceof Product) {
            // compare with other products
            productSearchRequest.setProductId(item.getId().toString());
            catalogCallback = new ComparisonCatalogResponseCallback(this);
        } else if (barcode != null) {
            // if barcode, search for keyword based on that barcode
            productSearchRequest.setKeyword(barcode);
            // Barcode lookups use a keyword search whose callback picks the first product or offer
            // found.
            catalogCallback = new BarcodeCatalogResponseCallback(this);
        }

        if(catalogCallback != null) {
            new CatalogAPIAsyncTask(catalogCallback, this).execute(productSearchRequest);
        }

    }

    /**
     * Sends the item to the WindowShopper client for this user under category 1, typed OFFER or
     * PRODUCT. Offers go to the favorites list and products to viewedItems. Exceptions are left to
     * the caller, and FavoritesOnClickListener catches them.
     */
    protected void saveItemToFavorites(BaseInventoryItem item) {
        WindowShopperClient wsClient = WindowShopperServiceLocator.getWindowShopperClient();
        Item wsi = new Item();
        wsi.setCategoryId(1L);
        wsi.setId(item.getId().toString());
        wsi.setType((item instanceof Offer) ? "OFFER" : "PRODUCT");

        // The device ANDROID_ID and fixed client strings go with the request.
        wsClient.addItem(UserIdProvider.getUserId(this), (item instanceof Offer) ? ListAliasEnum.favorites : ListAliasEnum.viewedItems, "192.168.1.1", Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID),
        "BizrateAndroid", wsi);
    }

    /**
     * Fills the header from the item and rebuilds offers and the adapter. It is called directly
     * for offers and from both search callbacks.
     */
    public void loading_onCompare(BaseInventoryItem item) {

        txt_prod_title.setText(item.getTitle());
        txt_prodDetail.setText(item.getDescription());
        // The image size comes from ResolutionHelper for the current display, given 60 and 160.
        setImage(item.getImageUrl(ResolutionHelper.resolveIntForDisplay(getWindowManager().getDefaultDisplay(), 60, 160)));

        if (item instanceof Offer) {
            Offer off = (Offer) item;
            // A single offer is shown as a one-element list, so the same adapter and click handler
            // work for it.
            offers = Arrays.asList(off);

            if (off.getPrice() != null) {
                // A priced offer gets an empty price line rather than a range.
                txt_prod_minprice.setText("");
            }

            adapter = new OfferListAdapter(this, offers);
        } else if (item instanceof Product) {
            Product prod = (Product) item;
            offers = prod.getOffers();
            // The price line shows the product's minimum and maximum prices joined by " - ".
            txt_prod_minprice.setText(prod.getPriceSet().getMinPrice().getPrice() + " - " + prod.getPriceSet().getMaxPrice().getPrice());

            adapter = new OfferListAdapter(this, offers);
        }

        // If item is neither an Offer nor a Product, the previous adapter is set again.
        list_view.setAdapter(adapter);
    }

    protected void setImage(final String productImageUrl) {
        // Downloads on a background thread and shows the image on the UI thread. A bad URL or I/O
        // error leaves the current image in place.
        new Thread() {
            public void run() {
                try {
                    // decodeStream returns null for data it cannot decode, and that null then
                    // clears the image view.
                    InputStream in = new URL(productImageUrl).openConnection().getInputStream();
                    final Bitmap img = BitmapFactory.decodeStream(in);
                    in.close();
                    // View changes must run on the UI thread, so the bitmap is handed over with
                    // runOnUiThread.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            insertImageIntoView(img);
                        }
                    });
                } catch (MalformedURLException e) {
                } catch (IOException e) {
                }
            }
        }.start();
    }

    protected void insertImageIntoView(Bitmap img) {
        prod_img.setImageBitmap(img);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult");

        try {
            // Every activity result is passed to the Facebook authorization callback. The success
            // toast shows whenever that call does not throw, whatever the request code.
            FacebookProvider.getFacebook().authorizeCallback(requestCode, resultCode, data);
            Toast.makeText(this, "Facebook post sent.", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onActivityResult - sent post");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            Toast.makeText(this, "Error sending Facebook post.", Toast.LENGTH_SHORT).show();
            Log.e(TAG, "onActivityResult - error");
        }
        Log.e(TAG, "onActivityResult - done");
    }
    
    @Override
    public void onStart()
    {
       super.onStart();
       // The analytics session runs from onStart to onStop, so it covers only the time the screen
       // is visible.
       FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }
    @Override
    public void onStop()
    {
       super.onStop();
       FlurryAgent.onEndSession(this);
    }
}
