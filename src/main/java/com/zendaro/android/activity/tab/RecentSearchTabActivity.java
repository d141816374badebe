/*
 * Lists the stored recent search keywords and offers a search box with suggestions. onCreate keeps
 * the soft keyboard hidden and loads the keywords from RecentSearchDao. It wraps each keyword in a
 * map under "item" for a SimpleAdapter, or shows a single message row when there are none. Tapping
 * a keyword, pressing the search button or pressing the keyboard's Done key each start
 * SearchResultActivity_ with the keyword as the "keyword" extra. The button and Done both go
 * through searchForKeyword, which refuses empty text with a toast. A FlurryAgent session spans
 * onStart to onStop.
 */
package com.zendaro.android.activity.tab;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.persistence.RecentSearchDao;
import com.zendaro.android.ui.adapter.SearchSuggestionAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RecentSearchTabActivity extends Activity {

    /**
     * Shown as the only row when there are no stored searches. Tapping it finds no keyword at that
     * position; the exception is caught in the click handler, so nothing opens.
     */
    private static final String MSG_NO_RECENT_SEARCHES = "You have no recent searches.";

    private AutoCompleteTextView txt_search;
    private Button searchButton;
    /**
     * Intent extra key under which every path here passes the keyword to the results screen.
     */
    private static final String EXTRA_KEYWORD = "keyword";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the soft keyboard from appearing on entry, even though the search box is on
        // screen.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.recent_search_layout);
        final ListView listView = (ListView) findViewById(R.id.recentSearchList);
        listView.setCacheColorHint(Color.WHITE);

        txt_search = (AutoCompleteTextView) findViewById(R.id.editText1);
        searchButton = ((Button) findViewById(R.id.info_search_btn));

        SearchSuggestionAdapter mSearchSuggestionListAdapter = new SearchSuggestionAdapter(this);
        txt_search.setAdapter(mSearchSuggestionListAdapter);
        // Lets the keyboard's Done action run the same search as the button.
        txt_search.setOnEditorActionListener(new RecentSearchOnEditorActionListener(this));

        // Final so the row click listener can read it. Because mylist is built in the same order,
        // row position i shows all.get(i).
        final List<String> all = RecentSearchDao.getAll(getApplicationContext());

        ArrayList<HashMap<String, String>> mylist = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> map = null;
        // Turns each keyword into a one-entry map: ["shoes", "tv"] becomes [{item=shoes},
        // {item=tv}]. The SimpleAdapter then binds the value under "item" to R.id.text_view.
        for (int i = 0; i < all.size(); i++) {

            map = new HashMap<String, String>();
            map.put("item", all.get(i));
            mylist.add(map);
        }

        // With no stored searches the list shows MSG_NO_RECENT_SEARCHES through the no_items
        // layout; otherwise it shows one row per keyword.
        if (mylist == null || mylist.isEmpty()) {
            listView.setAdapter(new ArrayAdapter<String>(this, R.layout.no_items,
                    Arrays.asList(MSG_NO_RECENT_SEARCHES)));
        } else {
            SimpleAdapter arrayAdapter = new SimpleAdapter(this, mylist, R.layout.list_item,
                    new String[] {"item"}, new int[] {R.id.text_view});
            listView.setAdapter(arrayAdapter);
        }

        listView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                try {
                    Intent intent = new Intent(RecentSearchTabActivity.this,
                            SearchResultActivity_.class);
                    // Opens the results screen for the tapped keyword. Any exception here, such as
                    // a tap on the message row, is caught and ignored.
                    intent.putExtra(EXTRA_KEYWORD, all.get(position));
                    startActivity(intent);

                } catch (Exception e) {

                }

            }
        });

        searchButton.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                searchForKeyword();
            }
        });
    }

    final void searchForKeyword() {

        // Only exactly empty text is refused. "  " is not equal to "", so it is sent as the
        // keyword.
        if (!(txt_search.getText().toString().equals(""))) {
            Intent recentSearches = new Intent(RecentSearchTabActivity.this,
                    SearchResultActivity_.class);
            recentSearches.putExtra(EXTRA_KEYWORD, txt_search.getText().toString());
            startActivity(recentSearches);

        } else {
            int duration = Toast.LENGTH_SHORT;

            Toast toast = Toast.makeText(RecentSearchTabActivity.this,
                    "Please enter your search query in the search box", duration);

            toast.show();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Static, so it refers to the activity only through the field set at construction.
     */
    static class RecentSearchOnEditorActionListener implements OnEditorActionListener {

    	final RecentSearchTabActivity activity;

    	RecentSearchOnEditorActionListener(RecentSearchTabActivity activity) {
    		this.activity = activity;
    	}

    	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    		// Only IME_ACTION_DONE starts a search; every other editor action is ignored here.
    		if (actionId == EditorInfo.IME_ACTION_DONE) {
    			activity.searchForKeyword();
    		}
    		// Returning false marks the action as not consumed, so the editor's default handling
    		// still runs after the search starts.
    		return false;
    	}
    }
}
