/*
 * Robolectric tests of the product comparison screen, run against the stub server. Each test
 * starts from a real search, taps a result and opens the comparison screen that the app started.
 * The helpers compare, offers and text handle searching, waiting and reading views. offers waits
 * for an exact row count, because results load in the background. The tests cover the title and
 * price range, offer rows, the detail toggle, image zoom, store links and saving to favorites.
 * They also cover the zip dialog's refetch, sharing by e-mail, Facebook and Twitter, and closing
 * the screen.
 */
package com.zendaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.activity.ProductZoomActivity;
import com.zendaro.android.activity.SearchResultActivity;
import com.zendaro.android.activity.WebViewActivity;
import com.zendaro.android.client.model.Offer;
import com.zendaro.android.persistence.UserIdProvider;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ServiceSettings;
import com.zendaro.android.service.WindowShopperServiceLocator;
import com.zendaro.android.windowshopper.client.model.Feed;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The comparison screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ComparisonTest extends AppTestSupport {

    @Before
    public void listMode() {
        // List mode makes the search results a ListView, which compare casts them to; the flag is
        // static, so it is reset before every test.
        SearchResultActivity.isGridView = false;
    }

    /** Searches for the keyword and taps the result at position. */
    static ProductComparisonActivity_ compare(String keyword, int position) {
        // Passes position + 1, so tapping position 3 asks for 4 results, one more than the
        // zero-based index.
        ListView list = (ListView) SearchTest.results(SearchTest.search(keyword), position + 1);
        // A null view is enough here, because the item listener gets the position and id directly.
        list.performItemClick(null, position, position);
        // Fails unless the tap started the comparison screen, then builds that screen from the
        // started intent.
        return openStarted(ProductComparisonActivity_.class);
    }

    static ListView offers(Activity comparison, int count) {
        ListView offers = (ListView) comparison.findViewById(R.id.prod_offerlist);
        // Checks the count, not just the adapter, so a test sees the full answer: 3 rows for a
        // product and 1 for an offer.
        waitFor(() -> offers.getAdapter() != null && offers.getAdapter().getCount() == count);
        return offers;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void comparingAProductListsItsOffersAndPriceRange() {
        // Position 0 of the headphones search is a product with three offers.
        ProductComparisonActivity_ activity = compare("headphones", 0);
        ListView offers = offers(activity, 3);

        assertEquals("Acme Studio Headphones", text(activity, R.id.txt_prod_title));
        // The range text is two dollar amounts with two decimals each, joined by " - ".
        assertEquals("$79.99 - $89.00", text(activity, R.id.txt_prod_min_price));
        assertEquals("Urban Audio Depot", rowText(offers, 0, R.id.merchant));
        assertEquals("$79.99", rowText(offers, 0, R.id.offer_price));
        // Zero tax and zero shipping read as "No Tax" and "Free Shipping"; the second offer has
        // 4.99 shipping.
        assertEquals("No Tax and Free Shipping", rowText(offers, 0, R.id.ship_tax_text));
        assertEquals("No Tax and $4.99 Shipping", rowText(offers, 1, R.id.ship_tax_text));
        ImageView rating = (ImageView) offers.getAdapter().getView(0, null, offers).findViewById(R.id.merchant_rating);
        // The rating and product images load in the background, so the test waits for their
        // drawables instead of asserting at once.
        waitFor(() -> rating.getDrawable() != null);
        waitFor(() -> ((ImageView) activity.findViewById(R.id.img_product)).getDrawable() != null);
    }

    @Test
    public void comparingAnOfferShowsItAlone() {
        // Position 3 is an offer, which the screen shows as its only row.
        ProductComparisonActivity_ activity = compare("headphones", 3);
        ListView offers = offers(activity, 1);

        assertEquals("Acme Replacement Ear Pads", text(activity, R.id.txt_prod_title));
        // An offer has no price range, so this field stays empty.
        assertEquals("", text(activity, R.id.txt_prod_min_price));
        assertEquals("Urban Audio Depot", rowText(offers, 0, R.id.merchant));
        assertEquals("No Tax and $2.99 Shipping", rowText(offers, 0, R.id.ship_tax_text));
    }

    @Test
    public void detailAndComparisonButtonsToggleDescriptionAndOffers() {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        offers(activity, 3);

        // The two buttons swap visibility: detail shows the description and hides the offer list
        // and its headers, and comparison does the reverse; INVISIBLE keeps each view's layout
        // space.
        activity.findViewById(R.id.btn_product_detail).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_prodDesc).getVisibility());
        assertTrue(text(activity, R.id.txt_prodDesc).startsWith("Closed-back over-ear headphones"));
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.prod_offerlist).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.offer_headers_layout).getVisibility());

        activity.findViewById(R.id.btn_product_comparison).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.txt_prodDesc).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.prod_offerlist).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.offer_headers_layout).getVisibility());
    }

    @Test
    public void tappingTheImageZoomsItAndCloseReturns() {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        offers(activity, 3);
        activity.findViewById(R.id.img_product).performClick();

        ProductZoomActivity zoom = openStarted(ProductZoomActivity.class);
        // The zoom screen gets the image URL in the "image_url" extra; only the ending is checked,
        // because the host comes from the settings.
        assertTrue(zoom.getIntent().getStringExtra("image_url").endsWith("/images/400/1001.png"));
        ImageView image = (ImageView) zoom.findViewById(R.id.img_ProductZoom);
        waitFor(() -> image.getDrawable() != null);

        zoom.findViewById(R.id.img_closeimage).performClick();
        // Close finishes the zoom screen, which returns to the comparison beneath it.
        assertTrue(zoom.isFinishing());
    }

    @Test
    public void tappingAnOfferOpensTheStoreUnderTheMerchantsShortenedName() {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        offers(activity, 3).performItemClick(null, 0, 0);

        WebViewActivity store = openStarted(WebViewActivity.class);
        // A merchant name too long for the title keeps its first 16 characters and gains "..", so
        // the 17-character name here loses its last letter.
        assertEquals("Urban Audio Depo..", store.getTitle().toString());
        // The store screen's content is the WebView itself, the first child of
        // android.R.id.content.
        WebView page = (WebView) ((ViewGroup) store.findViewById(android.R.id.content)).getChildAt(0);
        String url = shadowOf(page).getLastLoadedUrl();
        // Only the end of the path is checked, since the host is the stub server's.
        assertTrue(url.endsWith("/store/5001"));
    }

    @Test
    public void tappingAnOfferWithoutAStoreSaysSo() {
        // Built by hand with no store URL, so its one offer row has no page to open.
        Offer offer = new Offer();
        offer.setId(1L);
        offer.setTitle("Unlisted offer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductComparisonActivity_.class);
        // Passed in the "item" extra, which the comparison screen reads when it starts.
        intent.putExtra("item", offer);
        ProductComparisonActivity_ activity = Robolectric.buildActivity(ProductComparisonActivity_.class, intent).setup().get();

        offers(activity, 1).performItemClick(null, 0, 0);
        assertEquals("There is no Store Url for this product", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savingToFavoritesMarksTheButtonSaved() {
        ProductComparisonActivity_ activity = compare("headphones", 3);
        offers(activity, 1);
        Button save = (Button) activity.findViewById(R.id.img_savetofavorites);
        // Saving asks for confirmation first; the favorites request runs only after the positive
        // button is pressed.
        save.performClick();

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(" Save to My Favorites? ", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button turns to "Saved" and is disabled once the save completes, which blocks a
        // second save.
        waitFor(() -> save.getText().toString().equals("Saved"));
        assertFalse(save.isEnabled());
        // Reads the favorites list back from the stub server for this device's id, so the save is
        // checked on the server side and not just in the UI.
        Feed favorites = WindowShopperServiceLocator.getWindowShopperClient().fetchItemList(
                UserIdProvider.getUserId(activity), ListAliasEnum.favorites, null, null, null, null);
        assertEquals("6001", favorites.getEntries().get(0).getContent().getItem().getId());
        assertEquals("OFFER", favorites.getEntries().get(0).getContent().getItem().getType());
    }

    @Test
    public void aZipCodeIsSavedAndTheOffersAreFetchedAgainWithItsTax() {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        ListView offers = offers(activity, 3);
        // With no zip code stored, the button shows its "Zip code" label.
        assertEquals("Zip code", text(activity, R.id.btn_zip));

        activity.findViewById(R.id.btn_zip).performClick();
        Dialog zip = ShadowDialog.getLatestDialog();
        // Submitting the empty field shows a toast and keeps the dialog open, through ZipDialog's
        // blank check.
        zip.findViewById(R.id.btn_zip_Submit).performClick();
        assertEquals("Please enter a zip code", ShadowToast.getTextOfLatestToast());
        assertTrue(zip.isShowing());

        ((EditText) zip.findViewById(R.id.txt_productcomp_zipcodeedit)).setText("94105");
        // A valid code closes the dialog, updates the button and the stored value, and starts the
        // refetch.
        zip.findViewById(R.id.btn_zip_Submit).performClick();
        assertFalse(zip.isShowing());
        assertEquals("94105", text(activity, R.id.btn_zip));
        assertEquals("94105", ZipCodeProvider.getZipCode(activity));
        // The refetch runs in the background, so the test waits for the new tax; with 94105 the
        // first offer shows 7.00 and the second 7.39.
        waitFor(() -> rowText(offers, 0, R.id.ship_tax_text).equals("$7.00 Tax and Free shipping"));
        assertEquals("$7.39 Tax and $4.99 Shipping", rowText(offers, 1, R.id.ship_tax_text));
    }

    @Test
    public void sharingSendsAnEmailAFacebookPostAndATweet() throws Exception {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        offers(activity, 3);

        activity.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shareprod_email).performClick();
        // createChooser wraps the e-mail intent in EXTRA_INTENT, so the test unwraps it from the
        // started chooser.
        Intent email = startedIntent().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("Acme Studio Headphones", email.getStringExtra(Intent.EXTRA_SUBJECT));
        // The expected link is built from catalog.url by swapping /catalog/ for /product/ and
        // appending 1001.
        String link = ServiceSettings.get("catalog.url").replace("/catalog/", "/product/") + "1001";
        assertEquals("Acme Studio Headphones\n" + link, email.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shareprod_facebook).performClick();
        Intent post = startedIntent();
        // Returning RESULT_OK for the started intent runs the activity's result handling, as a
        // finished Facebook sign-in would.
        shadowOf(activity).receiveResult(post, Activity.RESULT_OK, new Intent());
        assertEquals("Facebook post sent.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shareprod_twitter).performClick();
        // With no stored tokens, the Twitter button only asks the user to sign in.
        assertEquals("Please sign in to Twitter first.", ShadowToast.getTextOfLatestToast());

        // what a Twitter sign-in stores
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putString("oauth_token", "token-1").putString("oauth_token_secret", "secret-1").commit();
        // With both tokens stored, TwitterUtils treats the user as signed in, so this press sends
        // the tweet.
        activity.findViewById(R.id.btn_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_shareprod_twitter).performClick();
        assertEquals("Tweet sent.", ShadowToast.getTextOfLatestToast());
        // The stub's Twitter base is catalog.url with /twitter/ in place of /catalog/; its
        // timeline must contain the tweet, title then link, as a JSON string.
        String twitter = ServiceSettings.get("catalog.url").replace("/catalog/", "/twitter/");
        assertTrue(read(twitter + "statuses/user_timeline.json").contains("\"Acme Studio Headphones " + link + "\""));
    }

    @Test
    public void resultsButtonClosesTheComparison() {
        ProductComparisonActivity_ activity = compare("headphones", 0);
        // The results button finishes the comparison, which returns to the search results.
        activity.findViewById(R.id.btn_results).performClick();
        assertTrue(activity.isFinishing());
    }

    static String read(String url) throws Exception {
        // try-with-resources closes the stream and the scanner even when reading throws.
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
            // The \A delimiter matches only the start of input, so next() returns the whole body
            // as one token; an empty body throws NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        }
    }
}
