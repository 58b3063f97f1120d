/*
 * Drives SiteMapProvider through the app's ContentResolver under Robolectric, so every call goes
 * through getType, match, where and whereArgs as real clients would. add inserts a row into a
 * gathering's list URI, and names reads back the name column in _id order. The tests check that
 * rows, reads, updates, deletes and notifications stay within their own gathering, and that
 * unknown paths throw.
 */
package com.zenmebex.android.data.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static com.zenmebex.android.data.providers.SiteMapProvider.getContentUri;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SiteMapProviderTest {

    ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    Uri add(long gatheringId, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        return resolver.insert(getContentUri(gatheringId), values);
    }

    List<String> names(Uri uri) {
        List<String> names = new ArrayList<String>();
        // Sorting by _id gives names in insertion order, so tests can compare against lists
        // written in the order they added rows.
        try (Cursor cursor = resolver.query(uri, new String[] {"name"}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        }
        return names;
    }

    @Test
    public void insertGivesEachRowsUri() {
        Uri hall = add(5, "Hall");
        add(5, "Garden");
        // The third insert overall gets Hall's id plus two, even in another gathering, so ids run
        // across the whole table rather than per gathering.
        assertEquals(getContentUri(6, ContentUris.parseId(hall) + 2), add(6, "Park"));
        // The first notification is for the list URI passed to insert, not for the new row's URI.
        assertEquals(getContentUri(5), shadowOf(resolver).getNotifiedUris().get(0).uri);
    }

    @Test
    public void listHoldsOnlyThatGatheringsMaps() {
        add(5, "Hall");
        add(6, "Park");
        add(5, "Garden");
        // Gathering 6's Park is left out because where adds gathering_id = ? with "5" as the first
        // argument.
        assertEquals(Arrays.asList("Hall", "Garden"), names(getContentUri(5)));
    }

    @Test
    public void rowUriGivesThatRowOfThatGathering() {
        add(5, "Hall");
        long garden = ContentUris.parseId(add(5, "Garden"));
        assertEquals(Arrays.asList("Garden"), names(getContentUri(5, garden)));
        // The same row id under gathering 6 matches nothing, because the row URI tests both
        // gathering_id and _id.
        assertEquals(0, names(getContentUri(6, garden)).size());
    }

    @Test
    public void updateAndDeleteStayInTheirGathering() {
        Uri hall = add(5, "Hall");
        add(5, "Garden");
        add(6, "Garden");
        ContentValues values = new ContentValues();
        values.put("name", "Main hall");
        assertEquals(1, resolver.update(hall, values, null, null));
        // The list delete becomes "gathering_id = ? AND (name = ?)" with ["5", "Garden"], so
        // gathering 6's Garden survives, as the last assertion confirms.
        assertEquals(1, resolver.delete(getContentUri(5), "name = ?", new String[] {"Garden"}));
        assertEquals(Arrays.asList("Main hall"), names(getContentUri(5)));
        assertEquals(Arrays.asList("Garden"), names(getContentUri(6)));
    }

    @Test
    public void unknownUrisAreRefused() {
        Uri unknown = Uri.parse("content://" + SiteMapProvider.AUTHORITY + "/gatherings/5/unknown");
        // The matcher gives this path neither code 1 nor code 2, so match throws before any query
        // or delete reaches the database.
        assertThrows(IllegalArgumentException.class, () -> names(unknown));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
    }
}
