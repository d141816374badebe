package com.zendaro.android;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.ListView;

import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.common.MainActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest extends AppTestSupport {
    @Test
    public void search() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        ((android.widget.TextView) main.findViewById(R.id.txt_input_search)).setText("headphones");
        ((Button) main.findViewById(R.id.btn_home_search)).performClick();
        SearchResultActivity_ results = openStarted(SearchResultActivity_.class);
        ListView list = (ListView) results.findViewById(R.id.list_search_results);
        waitFor(() -> list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) System.out.println(rowText(list, i, R.id.title) + " | " + rowText(list, i, R.id.price_text));
    }
}
