/*
 * Exercises the home screen, the toolbar tab activities and the More menu's screens. Each test
 * builds activities, clicks their buttons and checks the activity or intent each click starts.
 * Several tests reuse SearchTest and ComparisonTest helpers. The favorites test seeds the list
 * server through the same client the app uses, keyed by the app's user id and the device's
 * ANDROID_ID. The item and loadedUrl helpers are also used by other test classes.
 */
package com.zendaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.activity.tab.BarcodeTabActivity;
import com.zendaro.android.activity.tab.MoreActivity;
import com.zendaro.android.activity.tab.MyFavoritesTabActivity_;
import com.zendaro.android.activity.tab.RecentSearchTabActivity;
import com.zendaro.android.activity.tab.moretab.AboutActivity;
import com.zendaro.android.activity.tab.moretab.PrivacyPolicyActivity;
import com.zendaro.android.activity.tab.moretab.SettingActivity_;
import com.zendaro.android.activity.tab.moretab.UserAgreementActivity;
import com.zendaro.android.common.MainActivity_;
import com.zendaro.android.persistence.UserIdProvider;
import com.zendaro.android.persistence.ZipCodeProvider;
import com.zendaro.android.service.ServiceSettings;
import com.zendaro.android.service.WindowShopperServiceLocator;
import com.zendaro.android.windowshopper.client.model.Item;
import com.zendaro.android.windowshopper.client.model.ListAliasEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen, the toolbar's tabs and the More screens. */
@RunWith(RobolectricTestRunner.class)
public class TabsTest extends AppTestSupport {

    /**
     * Builds the activity with a default intent, with no extras, and runs it through Robolectric's
     * setup lifecycle.
     */
    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    @Test
    public void theHomeScreenShowsSearchScanAndTheToolbar() {
        MainActivity_ home = open(MainActivity_.class);

        assertNotNull(home.findViewById(R.id.txt_input_search));
        assertEquals("Search", ((TextView) home.findViewById(R.id.btn_home_search)).getText().toString());
        assertEquals("Scan a barcode", ((TextView) home.findViewById(R.id.btn_home_scan)).getText().toString());
        assertEquals("Recent", ((TextView) home.findViewById(R.id.recent_search)).getText().toString());
        assertEquals("More", ((TextView) home.findViewById(R.id.more)).getText().toString());
    }

    @Test
    public void recentSearchesListNewestFirstAndSearchAgain() {
        ListView empty = (ListView) open(RecentSearchTabActivity.class).findViewById(R.id.recentSearchList);
        // Before any search the list holds a single placeholder row with this message.
        assertEquals("You have no recent searches.", rowText(empty, 0, 0));

        SearchTest.search("coffee");
        SearchTest.search("camera");
        // "coffee" is searched twice. The list ends with 2 rows, coffee first, so a repeated
        // keyword is not duplicated and counts as the newest.
        SearchTest.search("coffee");
        RecentSearchTabActivity recent = open(RecentSearchTabActivity.class);
        ListView list = (ListView) recent.findViewById(R.id.recentSearchList);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("coffee", rowText(list, 0, R.id.text_view));
        assertEquals("camera", rowText(list, 1, R.id.text_view));

        // Position 1 is "camera", and clicking it searches that keyword again.
        list.performItemClick(null, 1, 1);
        assertEquals("camera", openStarted(SearchResultActivity_.class).getIntent().getStringExtra("keyword"));

        // With the box empty, the tab's search button shows the same toast as the home screen.
        recent.findViewById(R.id.info_search_btn).performClick();
        assertEquals("Please enter your search query in the search box", ShadowToast.getTextOfLatestToast());
        ((TextView) recent.findViewById(R.id.editText1)).setText("blender");
        recent.findViewById(R.id.info_search_btn).performClick();
        assertEquals("blender", openStarted(SearchResultActivity_.class).getIntent().getStringExtra("keyword"));
    }

    @Test
    public void favoritesFromTheListServerAreListedAndOpenTheComparison() {
        Activity app = open(MainActivity_.class);
        // The user id and ANDROID_ID used here are read from the running app, so the seeded
        // entries land on the list this installation reads. One entry is an OFFER and one a
        // PRODUCT.
        String userId = UserIdProvider.getUserId(app);
        String tracking = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        WindowShopperServiceLocator.getWindowShopperClient().addItem(userId, ListAliasEnum.favorites, null, tracking,
                null, item("6008", "OFFER"));
        WindowShopperServiceLocator.getWindowShopperClient().addItem(userId, ListAliasEnum.favorites, null, tracking,
                null, item("1012", "PRODUCT"));

        MyFavoritesTabActivity_ favorites = open(MyFavoritesTabActivity_.class);
        ListView list = (ListView) favorites.findViewById(R.id.productsList);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // The order of the two favorites is not fixed, so each title may be in either row.
        assertTrue(rowText(list, 0, R.id.title).equals("Acme Coffee Filters") || rowText(list, 1, R.id.title).equals("Acme Coffee Filters"));
        assertTrue(rowText(list, 0, R.id.title).equals("Acme Power Blender") || rowText(list, 1, R.id.title).equals("Acme Power Blender"));

        list.performItemClick(null, 0, 0);
        ProductComparisonActivity_ comparison = openStarted(ProductComparisonActivity_.class);
        // The comparison must show whichever title row 0 had, since the order isn't known in
        // advance.
        waitFor(() -> ((TextView) comparison.findViewById(R.id.txt_prod_title)).getText().toString().equals(rowText(list, 0, R.id.title)));
    }

    @Test
    public void aScannedBarcodeIsComparedAndListedOnTheBarcodeTab() {
        MainActivity_ home = open(MainActivity_.class);
        home.findViewById(R.id.btn_home_scan).performClick();
        // The scan button hands off to an external scanner by intent action. receiveResult then
        // feeds back a scanned EAN-13 code as if the scanner had returned it.
        Intent scan = startedIntent();
        assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "0012345678905").putExtra("SCAN_RESULT_FORMAT", "EAN_13"));

        ProductComparisonActivity_ comparison = openStarted(ProductComparisonActivity_.class);
        ComparisonTest.offers(comparison, 3);
        assertEquals("Acme Studio Headphones", ComparisonTest.text(comparison, R.id.txt_prod_title));

        // A fresh BarcodeTabActivity is built on every check, so each check reads the stored scan
        // list as it is at that moment.
        waitFor(() -> ((ListView) open(BarcodeTabActivity.class).findViewById(R.id.barcodeList)).getAdapter().getItem(0).equals("0012345678905"));
        ListView scans = (ListView) open(BarcodeTabActivity.class).findViewById(R.id.barcodeList);
        // Tapping a stored code reopens the comparison with that code as the "barcode" extra.
        scans.performItemClick(null, 0, 0);
        assertEquals("0012345678905", openStarted(ProductComparisonActivity_.class).getIntent().getStringExtra("barcode"));
    }

    @Test
    public void aBarcodeLookupAfterViewingAnOfferShowsTheProduct() {
        // An offer comparison is shown first, so this checks that the later barcode lookup still
        // shows its own product.
        ComparisonTest.offers(ComparisonTest.compare("headphones", 3), 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductComparisonActivity_.class);
        intent.putExtra("barcode", "0036000291452");
        ProductComparisonActivity_ comparison = Robolectric.buildActivity(ProductComparisonActivity_.class, intent).setup().get();
        ComparisonTest.offers(comparison, 2);
        assertEquals("Acme Drip Coffee Maker", ComparisonTest.text(comparison, R.id.txt_prod_title));
    }

    @Test
    public void theMoreMenuOpensEachScreenAndCloses() {
        Class<?>[] screens = {SettingActivity_.class, AboutActivity.class, PrivacyPolicyActivity.class, UserAgreementActivity.class};
        int[] buttons = {R.id.btn_Setting, R.id.btn_About, R.id.btn_PrivacyPolicy, R.id.btn_UserAgreement};
        // Each pass opens a new MoreActivity because the previous one finished. The menu is a
        // dialog, so its buttons are found through the latest dialog rather than the activity.
        for (int i = 0; i < screens.length; i++) {
            MoreActivity more = open(MoreActivity.class);
            ShadowDialog.getLatestDialog().findViewById(buttons[i]).performClick();
            // Each button must start its matching screen and finish the More activity behind it.
            assertEquals(screens[i].getName(), startedIntent().getComponent().getClassName());
            assertTrue(more.isFinishing());
        }
        MoreActivity more = open(MoreActivity.class);
        // Close only finishes the More activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_Close).performClick();
        assertTrue(more.isFinishing());
    }

    @Test
    public void theSettingsZipCodeIsTheOneTheComparisonUses() {
        SettingActivity_ settings = open(SettingActivity_.class);
        ((EditText) settings.findViewById(R.id.txt_Setting_Zipcode)).setText("60601");
        // The save button stores the zip and finishes the settings screen.
        settings.findViewById(R.id.btn_more_setting).performClick();
        assertTrue(settings.isFinishing());
        assertEquals("60601", ZipCodeProvider.getZipCode(settings));

        ProductComparisonActivity_ comparison = ComparisonTest.compare("headphones", 0);
        // The comparison reads the same stored zip and shows it on its zip button. The first
        // offer's tax and shipping line is checked for that zip.
        assertEquals("60601", ComparisonTest.text(comparison, R.id.btn_zip));
        assertEquals("$8.20 Tax and Free shipping", rowText(ComparisonTest.offers(comparison, 3), 0, R.id.ship_tax_text));
    }

    @Test
    public void aboutPrivacyAndAgreementShowTheirText() {
        // The About screen's first content child is a plain text view. The privacy and agreement
        // screens hold a WebView whose loaded URL comes from ServiceSettings.
        assertEquals("Zendaro 1.0", ((TextView) ((ViewGroup) open(AboutActivity.class)
                .findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
        assertEquals(ServiceSettings.get("privacy.url"), loadedUrl(open(PrivacyPolicyActivity.class)));
        assertEquals(ServiceSettings.get("agreement.url"), loadedUrl(open(UserAgreementActivity.class)));
    }

    @Test
    public void aToolbarTabOpensItsScreenWhoseOwnTabIsMarked() {
        open(MainActivity_.class).findViewById(R.id.recent_search).performClick();
        RecentSearchTabActivity recent = openStarted(RecentSearchTabActivity.class);
        // On a tab's own screen, that tab's button is disabled and the other tabs stay enabled.
        assertFalse(recent.findViewById(R.id.recent_search).isEnabled());
        assertTrue(recent.findViewById(R.id.fav).isEnabled());

        recent.findViewById(R.id.fav).performClick();
        assertFalse(openStarted(MyFavoritesTabActivity_.class).findViewById(R.id.fav).isEnabled());
        // The barcode tab is reached from the More activity's own toolbar.
        open(MoreActivity.class).findViewById(R.id.barcode_search).performClick();
        assertFalse(openStarted(BarcodeTabActivity.class).findViewById(R.id.barcode_search).isEnabled());
    }

    /**
     * A minimal list item with an id, a type and category 1, which is enough for addItem in these
     * tests.
     */
    static Item item(String id, String type) {
        Item item = new Item();
        item.setId(id);
        item.setType(type);
        item.setCategoryId(1L);
        return item;
    }

    /**
     * Expects the activity's first content child to be a WebView and returns the last URL it was
     * asked to load.
     */
    static String loadedUrl(Activity activity) {
        return shadowOf((WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl();
    }
}
