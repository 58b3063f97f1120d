/*
 * Pins down StaticListView's layout under Robolectric by counting and inspecting its direct
 * children. With an adapter of n items, it expects rows at even indexes and separators between
 * them, giving 2n − 1 children, plus a header at index 0 once setHeaderAndBorder is used. The
 * tests also check taps, data-change observation limited to the current adapter, and the nested
 * SimpleCursorAdapter binding columns by name across cursor swaps.
 */
package com.zenmebex.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.database.MatrixCursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StaticListViewTest {

    Context context = RuntimeEnvironment.getApplication();
    StaticListView list = new StaticListView(context);

    ArrayAdapter<String> adapter(String... items) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, new ArrayList<String>(Arrays.asList(items)));
    }

    String rowText(int child) {
        // Each row is a LinearLayout whose first child is the adapter's own view, here
        // simple_list_item_1's TextView.
        return ((TextView) ((LinearLayout) list.getChildAt(child)).getChildAt(0)).getText().toString();
    }

    StaticListView.SimpleCursorAdapter cursorAdapter(MatrixCursor cursor) {
        return new StaticListView.SimpleCursorAdapter(context, android.R.layout.simple_list_item_1, cursor,
                new String[] {"name"}, new int[] {android.R.id.text1});
    }

    @Test
    public void rowsHaveSeparatorsBetweenThem() {
        list.setAdapter(adapter("a", "b", "c"));
        // Three items give rows at 0, 2 and 4 with separators at 1 and 3, so the child at 4 is
        // "c".
        assertEquals(5, list.getChildCount());
        assertEquals(R.id.separator_line, list.getChildAt(3).getId());
        assertEquals("c", rowText(4));
        list.setAdapter(adapter());
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void headerTitleContrastsWithHeaderColour() {
        for (int header : new int[] {Color.YELLOW, Color.BLUE}) {
            list.setHeaderAndBorder("Maps", new ColorMap(Collections.singletonMap("header", header)),
                    android.R.drawable.ic_dialog_info);
            list.setAdapter(adapter("a"));
            assertEquals(2, list.getChildCount());
            LinearLayout headerView = (LinearLayout) list.getChildAt(0);
            assertEquals(header, ((ColorDrawable) headerView.getBackground()).getColor());
            TextView title = (TextView) headerView.getChildAt(1);
            assertEquals("Maps", title.getText().toString());
            // The expected colours agree with UI.isLightColor's rule: yellow weighs 255·299 +
            // 255·587 = 225930, at least 127500, and gets gray, while blue weighs 255·114 = 29070
            // and gets white.
            assertEquals(context.getColor(header == Color.YELLOW ? R.color.gray : R.color.white), title.getCurrentTextColor());
        }
    }

    @Test
    public void tapReportsPositionAndAdaptersId() {
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", "name"});
        cursor.addRow(new Object[] {10, "Hall"});
        cursor.addRow(new Object[] {20, "Garden"});
        final long[] clicked = new long[2];
        list.setOnItemClickListener((parent, view, position, id) -> {
            clicked[0] = position;
            clicked[1] = id;
        });
        list.setAdapter(cursorAdapter(cursor));
        // Child 2 is the second row, since child 1 is a separator, so the listener expects
        // position 1 and id 20 from the cursor's _id column.
        list.getChildAt(2).performClick();
        assertEquals(1, clicked[0]);
        assertEquals(20, clicked[1]);
        // A cursor adapter's item is the cursor itself, moved to that row, while an out-of-range
        // position gives null.
        assertEquals(cursor, list.getItemAtPosition(1));
        assertNull(list.getItemAtPosition(-1));
    }

    @Test
    public void onlyTheCurrentAdaptersChangesRebuild() {
        ArrayAdapter<String> old = adapter("a");
        list.setAdapter(old);
        old.add("b");
        // ArrayAdapter.add notifies its observers, so the list rebuilds to two rows and one
        // separator.
        assertEquals(3, list.getChildCount());
        list.setAdapter(adapter("x"));
        old.add("c");
        // After the swap the old adapter's change has no effect, so the list must have stopped
        // observing it.
        assertEquals(1, list.getChildCount());
        assertEquals("x", rowText(0));
    }

    @Test
    public void cursorAdapterBindsColumnsByName() {
        MatrixCursor first = new MatrixCursor(new String[] {"_id", "name"});
        first.addRow(new Object[] {1, "Hall"});
        StaticListView.SimpleCursorAdapter adapter = cursorAdapter(first);
        list.setAdapter(adapter);
        assertEquals("Hall", rowText(0));
        MatrixCursor second = new MatrixCursor(new String[] {"name", "_id"});
        second.addRow(new Object[] {"Garden", 2});
        // The second cursor orders its columns differently, so "Garden" shows only if the adapter
        // looks "name" up again in the new cursor.
        adapter.swapCursor(second);
        assertEquals("Garden", rowText(0));
        // A cursor without a name column is expected to be refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> adapter.swapCursor(new MatrixCursor(new String[] {"_id"})));
    }
}
