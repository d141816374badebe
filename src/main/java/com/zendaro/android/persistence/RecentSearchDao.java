/*
 * Keeps search keywords in a private SQLite database that is opened and closed again on every
 * call. persist removes any earlier row for the keyword before inserting it, so the newest search
 * holds the highest autoincrement id. getAll reads the rows by that id in descending order. open
 * creates the table on first use, so callers need no setup step.
 */
package com.zendaro.android.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords searched on this device, kept in SQLite; a keyword searched again moves to the top.
 */
public class RecentSearchDao {

    private static final String DATABASE = "recent_searches.db";

    public static void persist(Context context, String keyword) {
        SQLiteDatabase db = open(context);
        try {
            // Deleting first keeps each keyword to one row and gives a repeated search a new,
            // higher id; searching a, b, then a again lists a before b.
            db.execSQL("DELETE FROM recent_searches WHERE keyword = ?", new Object[] {keyword});
            db.execSQL("INSERT INTO recent_searches (keyword) VALUES (?)", new Object[] {keyword});
        } finally {
            db.close();
        }
    }

    /**
     * Newest first, each keyword once.
     */
    public static List<String> getAll(Context context) {
        List<String> keywords = new ArrayList<String>();
        SQLiteDatabase db = open(context);
        try {
            Cursor cursor = db.rawQuery("SELECT keyword FROM recent_searches ORDER BY id DESC", null);
            while (cursor.moveToNext()) {
                keywords.add(cursor.getString(0));
            }
            cursor.close();
        } finally {
            db.close();
        }
        return keywords;
    }

    private static SQLiteDatabase open(Context context) {
        SQLiteDatabase db = context.openOrCreateDatabase(DATABASE, Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS recent_searches (id INTEGER PRIMARY KEY AUTOINCREMENT, keyword TEXT)");
        return db;
    }
}
