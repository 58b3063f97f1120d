/*
 * Opens gatherings.db at schema version 1. When the file is first created, it makes a site_maps
 * table whose rows are keyed by _id and tagged with a gathering_id.
 */
package com.zenmebex.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database, which the content providers share.
 */
public class Database extends SQLiteOpenHelper {

    public Database(Context context) {
        super(context, "gatherings.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE site_maps (_id INTEGER PRIMARY KEY, gathering_id INTEGER, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
