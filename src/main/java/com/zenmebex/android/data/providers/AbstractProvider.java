/*
 * Serves one table through gathering-scoped URIs. Each query, update and delete runs through where
 * and whereArgs, which always prepend a gathering_id test, and for a row URI an _id test, ahead of
 * the caller's own selection. match refuses any code other than 1 or 2, so unknown URIs fail
 * before the database is touched. Subclasses supply the matcher and the table name, and every
 * write notifies the URI it was given.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.zenmebex.android.data.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A provider over one table of the app's database. Matcher code 1 is a gathering's whole list
 * (gatherings/<gathering id>/...) and code 2 is one row (.../<id>).
 */
public abstract class AbstractProvider extends ContentProvider {

    /**
     * Set in onCreate, so it stays null until the provider is created; the helper opens the file
     * only on the first getReadableDatabase or getWritableDatabase call.
     */
    Database database;

    abstract UriMatcher getUriMatcher();

    abstract String getPrimaryTableName();

    @Override
    public boolean onCreate() {
        database = new Database(getContext());
        return true;
    }

    int match(Uri uri) {
        int code = getUriMatcher().match(uri);
        if (code != 1 && code != 2) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return code;
    }

    String gatheringId(Uri uri) {
        // Segment 1 is the id in gatherings/<gathering id>/..., for example "5" in
        // gatherings/5/maps/12.
        return uri.getPathSegments().get(1);
    }

    /** Restricts selection to the URI's gathering, and to its row for code 2. */
    String where(Uri uri, String selection) {
        // For example, a row URI with selection "name = ?" becomes "gathering_id = ? AND _id = ?
        // AND (name = ?)"; the parentheses keep an OR in the caller's selection from escaping the
        // gathering test.
        String where = match(uri) == 2 ? "gathering_id = ? AND _id = ?" : "gathering_id = ?";
        return TextUtils.isEmpty(selection) ? where : where + " AND (" + selection + ")";
    }

    /**
     * Arguments must follow the placeholder order of where: for gatherings/5/maps/12 with
     * ["Hall"], the result is ["5", "12", "Hall"].
     */
    String[] whereArgs(Uri uri, String[] selectionArgs) {
        List<String> args = new ArrayList<String>();
        args.add(gatheringId(uri));
        if (match(uri) == 2) {
            args.add(uri.getLastPathSegment());
        }
        if (selectionArgs != null) {
            args.addAll(Arrays.asList(selectionArgs));
        }
        return args.toArray(new String[0]);
    }

    @Override
    public String getType(Uri uri) {
        // This gives, for example, vnd.android.cursor.dir/vnd.<authority>.<table> for a list and
        // the item form for a single row.
        return (match(uri) == 2 ? "vnd.android.cursor.item/vnd." : "vnd.android.cursor.dir/vnd.")
                + uri.getAuthority() + "." + getPrimaryTableName();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = database.getReadableDatabase().query(getPrimaryTableName(), projection,
                where(uri, selection), whereArgs(uri, selectionArgs), null, null, sortOrder);
        // Registering the query URI lets the cursor's observers hear the notifyChange calls that
        // the write methods make.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Only a list URI can take an insert, since a new row's id comes from the database and not
        // from the URI.
        if (match(uri) != 1) {
            throw new IllegalArgumentException("Insert needs a gathering's list: " + uri);
        }
        ContentValues row = new ContentValues(values);
        // The gathering always comes from the URI, overriding any gathering_id in the values; the
        // copy above leaves the caller's values untouched, and a non-numeric segment throws
        // NumberFormatException.
        row.put("gathering_id", Long.parseLong(gatheringId(uri)));
        long id = database.getWritableDatabase().insertOrThrow(getPrimaryTableName(), null, row);
        getContext().getContentResolver().notifyChange(uri, null);
        // The returned row URI is the list URI with the new id appended, for example
        // gatherings/5/maps plus id 7 giving gatherings/5/maps/7.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().update(getPrimaryTableName(), values,
                where(uri, selection), whereArgs(uri, selectionArgs));
        // Notification goes out even when no row matched.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = database.getWritableDatabase().delete(getPrimaryTableName(),
                where(uri, selection), whereArgs(uri, selectionArgs));
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }
}
