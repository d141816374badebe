/*
 * Lists the contents of every stored scan, newest first, and starts a product comparison for the
 * tapped one. Scans are read once, in onCreate, from the database MainActivity writes, so a scan
 * made while this screen exists appears only after it is created again.
 */
package com.zendaro.android.activity.tab;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zendaro.android.R;
import com.zendaro.android.activity.ProductComparisonActivity_;
import com.zendaro.android.common.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The barcodes scanned on the home screen, newest first; tapping one compares its product again.
 */
public class BarcodeTabActivity extends Activity {

    private static final String MSG_NO_SCANS = "You have no scanned barcodes.";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.barcode_layout);
        ListView listView = (ListView) findViewById(R.id.barcodeList);

        final List<String> barcodes = new ArrayList<String>();
        // openScanDatabase creates the scans table if it is missing, so the query works before any
        // scan has been stored. The finally closes the database even if the query fails.
        SQLiteDatabase db = MainActivity.openScanDatabase(this);
        try {
            // id autoincrements, so descending id puts the newest scan first.
            Cursor cursor = db.rawQuery("SELECT contents FROM scans ORDER BY id DESC", null);
            while (cursor.moveToNext()) {
                barcodes.add(cursor.getString(0));
            }
            cursor.close();
        } finally {
            db.close();
        }

        // With no scans the list shows a single message row and gets no click listener, so tapping
        // it does nothing. No text view id is given, so the no_items layout must itself be a
        // TextView.
        if (barcodes.isEmpty()) {
            listView.setAdapter(new ArrayAdapter<String>(this, R.layout.no_items, Arrays.asList(MSG_NO_SCANS)));
        } else {
            listView.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item, R.id.text_view, barcodes));
            listView.setOnItemClickListener(new OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(BarcodeTabActivity.this, ProductComparisonActivity_.class);
                    // barcodes is the same list the adapter shows, so position indexes the tapped
                    // row's barcode.
                    intent.putExtra("barcode", barcodes.get(position));
                    startActivity(intent);
                }
            });
        }
    }
}
