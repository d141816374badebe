/*
 * Home screen with a keyword search box, backed by suggestions, that opens the search results, and
 * a scan button that hands off to an external barcode scanner app. A successful scan is written to
 * a private SQLite table, the one the barcode tab reads through openScanDatabase. It then opens
 * the product comparison for that barcode, and analytics sessions open in onStart and close in
 * onStop.
 */
package com.zendaro.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.zendaro.android.R;
import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.activity.SearchResultActivity_;
import com.zendaro.android.ui.adapter.SearchSuggestionAdapter;

/**
 * The home screen: a keyword search, a barcode scan through the barcode scanner app, and the
 * toolbar.
 */
public class MainActivity extends Activity {

    /**
     * Implicit intent action answered by the scanner app; if no installed app handles it,
     * startActivityForResult throws ActivityNotFoundException.
     */
    private static final String SCAN_ACTION = "com.google.zxing.client.android.SCAN";
    /**
     * Matched in onActivityResult to recognise the scanner's answer.
     */
    private static final int SCAN_REQUEST = 0;
    private static final String SCAN_DATABASE = "barcode_scans.db";

    AutoCompleteTextView txt_input_search;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txt_input_search = (AutoCompleteTextView) findViewById(R.id.txt_input_search);
        txt_input_search.setAdapter(new SearchSuggestionAdapter(this));

        ((Button) findViewById(R.id.btn_home_search)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                String keyword = txt_input_search.getText().toString();
                // Only the exact empty string is refused; a query of spaces is searched as typed.
                if (keyword.equals("")) {
                    Toast.makeText(MainActivity.this, "Please enter your search query in the search box",
                            Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(MainActivity.this, SearchResultActivity_.class);
                    intent.putExtra("keyword", keyword);
                    startActivity(intent);
                }
            }
        });

        ((Button) findViewById(R.id.btn_home_scan)).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                startActivityForResult(new Intent(SCAN_ACTION), SCAN_REQUEST);
            }
        });
    }

    /**
     * The scanner app's result: the scan is stored and its product compared.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled scan or another request code is ignored, so nothing is stored or opened.
        if (requestCode == SCAN_REQUEST && resultCode == RESULT_OK) {
            String contents = data.getStringExtra("SCAN_RESULT");
            // The scan is stored before the comparison starts. The scan format goes in the status
            // column, while image and price stay null.
            insertDb(contents, data.getStringExtra("SCAN_RESULT_FORMAT"), null, null);

            Intent intent = new Intent(this, ProductComparisonActivity_.class);
            intent.putExtra("barcode", contents);
            startActivity(intent);
        }
    }

    /**
     * Stores one scan; the barcode tab lists them.
     */
    public void insertDb(String contents, String status, String image, String price) {
        SQLiteDatabase db = openScanDatabase(this);
        try {
            // Values are bound as arguments, so barcodes containing quotes are stored as is.
            db.execSQL("INSERT INTO scans (contents, status, image, price) VALUES (?, ?, ?, ?)",
                    new Object[] {contents, status, image, price});
        } finally {
            db.close();
        }
    }

    /**
     * Each call opens the database and creates the scans table if it is missing, so callers need
     * no setup step but must close what they get back. The autoincrement id keeps the insertion
     * order that the barcode tab sorts by.
     */
    public static SQLiteDatabase openScanDatabase(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(SCAN_DATABASE, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS scans (id INTEGER PRIMARY KEY AUTOINCREMENT, contents TEXT,"
                + " status TEXT, image TEXT, price TEXT)");
        return db;
    }

    @Override
    public void onStart() {
        super.onStart();
        // One analytics session per onStart/onStop pair, so sessions follow the screen's
        // visibility.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    public void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }
}
