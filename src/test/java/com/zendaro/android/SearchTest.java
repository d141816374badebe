/*
 * Drives the search flow through real activities under Robolectric. A keyword typed on the home
 * screen or on the results screen starts a results activity, and its list or grid is read row by
 * row against the stub catalog's products, prices, pages, refinements and categories. Other test
 * classes also use the static helpers. search returns the started results activity, results finds
 * whichever adapter view fits the current layout mode and waits for a row count, and shownAlert
 * waits for a showing alert that is not the progress dialog. The static list/grid flag is reset
 * before every test.
 */
package com.zendaro.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zendaro.android.activity.SearchResultActivity;
import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.common.MainActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Searching, the results screen and its buttons, suggestions. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestSupport {

    @Before
    public void listMode() {
        // The flag is static, so a value set during one test would otherwise carry into the next
        // and change which view id results() looks up.
        SearchResultActivity.isGridView = false;
    }

    /**
     * Goes through the real home screen: it fills the search box, clicks the search button and
     * returns the activity that click started. It does not wait for any rows to load, so callers
     * pair it with results().
     */
    static SearchResultActivity_ search(String keyword) {
        // setup() runs the home activity through its create-to-resume lifecycle, so its views
        // exist before findViewById.
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((TextView) home.findViewById(R.id.txt_input_search)).setText(keyword);
        home.findViewById(R.id.btn_home_search).performClick();
        return openStarted(SearchResultActivity_.class);
    }

    /**
     * Chooses the grid or list id from the same static flag, then hands waitFor a check on the
     * adapter's row count. Callers pass the number of rows they are about to assert, so the
     * assertions don't run against a half-loaded adapter. With atLeast 0 the check holds at once.
     */
    static AdapterView<?> results(SearchResultActivity activity, int atLeast) {
        AdapterView<?> view = (AdapterView<?>) activity.findViewById(
                SearchResultActivity.isGridView ? R.id.grid_search_results : R.id.list_search_results);
        waitFor(() -> view.getAdapter().getCount() >= atLeast);
        return view;
    }

    static AlertDialog shownAlert() {
        // the search's progress dialog is an AlertDialog too
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        // Reading the latest dialog again is sound here because the wait has just shown that it is
        // visible and not a progress dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void keywordSearchListsProductsFromTheirMinimumAndOffersAtTheirPrice() {
        // The stub catalog answers "headphones" with exactly 7 rows, so the wait ends at the full
        // count and the next assertion pins it.
        AdapterView<?> list = results(search("headphones"), 7);

        assertEquals(7, list.getAdapter().getCount());
        assertEquals("Acme Studio Headphones", rowText(list, 0, R.id.title));
        // Row 0 shows a "from" price and row 3 a bare price. These are the two price formats the
        // test name contrasts.
        assertEquals("from $79.99", rowText(list, 0, R.id.price_text));
        assertEquals("Acme Replacement Ear Pads", rowText(list, 3, R.id.title));
        assertEquals("$14.99", rowText(list, 3, R.id.price_text));
        // getView with a null convertView builds a fresh row. Waiting for its drawable checks that
        // the row's image actually finishes loading, not just that the view exists.
        ImageView image = (ImageView) list.getAdapter().getView(0, null, list).findViewById(R.id.image);
        waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void emptySearchBoxAsksForAQuery() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        home.findViewById(R.id.btn_home_search).performClick();

        assertEquals("Please enter your search query in the search box", ShadowToast.getTextOfLatestToast());
        // No activity may be started: an empty box stops at the toast and never reaches the
        // results screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void searchWithNoMatchSaysNoResultsFound() {
        search("no such thing");

        assertEquals("No results found", shadowOf(shownAlert()).getMessage().toString());
    }

    @Test
    public void aSearchTheCatalogFailsOnSaysItFailed() {
        // the stub server answers an error for a filter with no value
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity_.class);
        // The intent is built by hand because the home screen offers no way to pass a filter. The
        // refine test shows a filter in the form "brand:acme", but here the value after the
        // attribute is absent.
        intent.putExtra("keyword", "acme");
        intent.putExtra("attFilter", "brand");
        Robolectric.buildActivity(SearchResultActivity_.class, intent).setup();

        assertEquals("Error loading search results.", shadowOf(shownAlert()).getMessage().toString());
    }

    @Test
    public void listAndGridSwitchKeepsTheItems() {
        SearchResultActivity_ activity = search("headphones");
        results(activity, 7);

        // After switching, the grid must hold the same 7 items. The list view must be gone from
        // the hierarchy, so the two modes never coexist.
        activity.findViewById(R.id.btn_switch_to_gridview).performClick();
        GridView grid = (GridView) activity.findViewById(R.id.grid_search_results);
        assertEquals(7, grid.getAdapter().getCount());
        assertEquals("Acme Studio Headphones", rowText(grid, 0, R.id.title));
        assertNull(activity.findViewById(R.id.list_search_results));

        // Switching back rebuilds the list with the same count.
        activity.findViewById(R.id.btn_switch_to_listview).performClick();
        assertEquals(7, ((ListView) activity.findViewById(R.id.list_search_results)).getAdapter().getCount());
    }

    @Test
    public void loadMoreAppendsTheNextPage() {
        SearchResultActivity_ activity = search("gift");
        // The first page of "gift" holds 30 rows.
        AdapterView<?> list = results(activity, 30);
        assertEquals(30, list.getAdapter().getCount());

        activity.findViewById(R.id.btn_load_more).performClick();
        // The wait only checks for growth. The exact total of 34 means one more page of 4 rows was
        // appended.
        waitFor(() -> list.getAdapter().getCount() > 30);
        assertEquals(34, list.getAdapter().getCount());
        // Row 0 is unchanged, so the next page was appended rather than replacing the first. Index
        // 33 is the last of the 34 rows.
        assertEquals("Acme Studio Headphones", rowText(list, 0, R.id.title));
        assertEquals("Summit Trekking Poles", rowText(list, 33, R.id.title));
    }

    @Test
    public void refiningByBrandOpensResultsOfThatBrand() {
        SearchResultActivity_ activity = search("headphones");
        results(activity, 7);

        activity.findViewById(R.id.btn_refine_search).performClick();
        // The refine button's dialog lists the refinement kinds. Item 0 opens the brand choices.
        AlertDialog refine = shownAlert();
        assertEquals("By Brand...", refine.getListView().getAdapter().getItem(0).toString());
        assertEquals("By Stores...", refine.getListView().getAdapter().getItem(1).toString());
        shadowOf(refine).clickOnItem(0);
        // The brand list is taken straight after the click as the newest alert dialog.
        AlertDialog brands = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Acme", brands.getListView().getAdapter().getItem(0).toString());
        shadowOf(brands).clickOnItem(0);

        SearchResultActivity_ refined = openStarted(SearchResultActivity_.class);
        // Choosing "Acme" starts a new results activity whose filter is the attribute and the
        // lower-case value joined by a colon. That filter narrows the 7 headphone results to 2.
        assertEquals("brand:acme", refined.getIntent().getStringExtra("attFilter"));
        AdapterView<?> list = results(refined, 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Acme Studio Headphones", rowText(list, 0, R.id.title));
        assertEquals("Acme Replacement Ear Pads", rowText(list, 1, R.id.title));
    }

    @Test
    public void choosingACategoryOpensResultsInIt() {
        SearchResultActivity_ activity = search("acme");
        results(activity, 1);
        // from a later page, the category's results still start at its first
        activity.findViewById(R.id.btn_load_more).performClick();
        // The alert raised after loading more is dismissed, so the categories dialog becomes the
        // newest shown alert.
        shownAlert().dismiss();

        activity.findViewById(R.id.btn_categories_search).performClick();
        AlertDialog categories = shownAlert();
        // The category is found by its label rather than by a fixed position in the dialog's list.
        int blenders = -1;
        for (int i = 0; i < categories.getListView().getAdapter().getCount(); i++) {
            if (categories.getListView().getAdapter().getItem(i).toString().equals("Blenders")) {
                blenders = i;
            }
        }
        shadowOf(categories).clickOnItem(blenders);

        SearchResultActivity_ inCategory = openStarted(SearchResultActivity_.class);
        // categoryId travels as a serializable Long. A start of 0 shows the paging offset was
        // reset. The default of -1 tells a missing extra apart from 0.
        assertEquals(Long.valueOf(22), inCategory.getIntent().getSerializableExtra("categoryId"));
        assertEquals(0, inCategory.getIntent().getIntExtra("start", -1));
        AdapterView<?> list = results(inCategory, 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Acme Power Blender", rowText(list, 0, R.id.title));
    }

    @Test
    public void searchTypedOnTheResultsScreenOpensNewResults() {
        SearchResultActivity_ activity = search("headphones");
        ((TextView) activity.findViewById(R.id.txt_search)).setText("coffee maker");
        activity.findViewById(R.id.btn_txt_search).performClick();

        // results() reads the newly started activity, not the original headphones one.
        AdapterView<?> list = results(openStarted(SearchResultActivity_.class), 1);
        assertEquals("Acme Drip Coffee Maker", rowText(list, 0, R.id.title));
    }

    @Test
    public void tappingASuggestionOpensItsResults() {
        MainActivity_ home = Robolectric.buildActivity(MainActivity_.class).setup().get();
        AutoCompleteTextView box = (AutoCompleteTextView) home.findViewById(R.id.txt_input_search);
        box.setText("espr");
        // Typing only a prefix fills the suggestion adapter. The wait ends once any suggestion
        // arrives.
        waitFor(() -> box.getAdapter().getCount() > 0);
        assertEquals("Zephyr Espresso Machine", box.getAdapter().getItem(0));

        // Clicking the suggestion's row view, not the text box, is what starts the search.
        box.getAdapter().getView(0, null, null).performClick();
        SearchResultActivity_ activity = openStarted(SearchResultActivity_.class);
        // The keyword sent is the full suggestion text, not the typed "espr". The first result's
        // title only has to start with the product name.
        assertEquals("Zephyr Espresso Machine", activity.getIntent().getStringExtra("keyword"));
        assertTrue(rowText(results(activity, 1), 0, R.id.title).startsWith("Zephyr Espresso"));
    }
}
