/*
 * Lays out every row of a ListAdapter as plain child views of this LinearLayout, rather than as a
 * scrolling list that recycles rows. setAdapter registers one shared AdapterDataSetObserver and
 * fires it at once. Each data change clears all children and rebuilds an optional colored header,
 * thin dividers between rows and one clickable container per row, which reports its position and
 * adapter id to the OnListItemClickListener. Header settings from setHeaderAndBorder are read only
 * during a rebuild, so they must be set before setAdapter or before the next change for the header
 * to show. The nested SimpleCursorAdapter looks up its column indices again by name whenever a
 * cursor is swapped in.
 */
package com.zenmebex.android.widget;

import android.content.Context;
import android.database.Cursor;
import android.database.DataSetObserver;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.util.UI;

public class StaticListView extends LinearLayout {

    ListAdapter adapter;
    /**
     * A null title means no header row is built; when a title is set, colors must be non-null and
     * headerIconId must resolve to a drawable, because the rebuild reads both.
     */
    String headerTitle;
    ColorMap colors;
    int headerIconId;
    /**
     * Created once and reused, so the same instance can be unregistered from the previous adapter
     * when another is set.
     */
    DataSetObserver dataSetObserver;
    OnListItemClickListener onItemClickListener;

    public StaticListView(Context context) {
        super(context);
    }

    public StaticListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderAndBorder(String headerTitle, ColorMap colors, int headerIconId) {
        this.headerTitle = headerTitle;
        this.colors = colors;
        this.headerIconId = headerIconId;
    }

    public void setAdapter(ListAdapter adapter) {
        if (dataSetObserver == null)
            dataSetObserver = new AdapterDataSetObserver();
        if (this.adapter != null)
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        this.adapter = adapter;
        // The new adapter must be non-null; the immediate onChanged builds the rows without
        // waiting for the adapter to report a change.
        this.adapter.registerDataSetObserver(dataSetObserver);
        dataSetObserver.onChanged();
    }

    public void setOnItemClickListener(OnListItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public Object getItemAtPosition(int position) {
        // Returns null for a missing adapter or a negative position; positions at or past the
        // count go to the adapter unchecked.
        if (adapter != null && position >= 0) {
            return adapter.getItem(position);
        } else {
            return null;
        }
    }

    public static interface OnListItemClickListener {
        void onListItemClick(StaticListView parent, View view, int position, long id);
    }

    static public class SimpleCursorAdapter extends android.support.v4.widget.SimpleCursorAdapter {

        /**
         * Column names as given, kept because mFrom holds only indices that are valid for one
         * cursor.
         */
        final String[] originalFrom;

        public SimpleCursorAdapter(Context context, int layout, Cursor c,
                String[] from, int[] to) {
            this(context, layout, c, from, to, 0);
        }

        public SimpleCursorAdapter(Context context, int layout, Cursor c,
                String[] from, int[] to, int flags) {
            super(context, layout, c, from, to, flags);
            originalFrom = from;
        }

        @Override public Cursor swapCursor(Cursor c) {
            if (c != null) {
                int count = originalFrom.length;
                // The index array is reused when its length already matches and replaced
                // otherwise.
                if (mFrom == null || mFrom.length != count) {
                    mFrom = new int[count];
                }

                for (int i = 0; i < count; i++) {
                    // Throws IllegalArgumentException if the new cursor lacks a column; e.g. names
                    // {"name","date"} against a cursor with columns _id, name, date give indices
                    // {1, 2}.
                    mFrom[i] = c.getColumnIndexOrThrow(originalFrom[i]);
                }
            } else {
                mFrom = null;
            }
            return super.swapCursor(c);
        }
    }

    class AdapterDataSetObserver extends DataSetObserver {
        @Override public void onChanged() {
            // Clearing first keeps repeated changes from stacking duplicate rows; with a count of
            // zero the view is left empty, header included.
            removeAllViews();
            int count = adapter.getCount();
            if (count > 0) {
                if (headerTitle != null) {
                    LinearLayout headerView = new LinearLayout(getContext());
                    headerView.setOrientation(LinearLayout.HORIZONTAL);
                    headerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    headerView.setMinimumHeight(28);
                    final ImageView icon = new ImageView(getContext());
                    LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                    iconParams.width = UI.px(getContext(), 28);
                    iconParams.height = UI.px(getContext(), 28);
                    iconParams.gravity = Gravity.CENTER;
                    icon.setLayoutParams(iconParams);
                    icon.setPadding(UI.px(getContext(), 5), 5, 0, UI.px(getContext(), 2));

                    icon.setImageResource(headerIconId);
                    headerView.addView(icon);
                    UI.addHeaderStyle(headerView, colors);
                    TextView headerTitleView = new TextView(getContext());
                    headerTitleView.setTextSize(16);
                    headerTitleView.setText(headerTitle);
                    headerTitleView.setPadding(UI.px(getContext(), 8), UI.px(getContext(), 4), 0, UI.px(getContext(), 4));
                    // The header's own color picks the tint: a light header gets gray title text
                    // and a gray icon, a dark one white; the icon drawable is tinted with
                    // SRC_ATOP.
                    if (UI.isLightColor(colors.getColor("header"))) {
                        headerTitleView.setTextColor(getResources().getColor(R.color.gray));
                        icon.getDrawable().setColorFilter(getResources().getColor(R.color.gray), PorterDuff.Mode.SRC_ATOP);
                    } else {
                        headerTitleView.setTextColor(getResources().getColor(R.color.white));
                        icon.getDrawable().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
                    }
                    headerView.addView(headerTitleView);
                    addView(headerView);
                }

                // Divider size and color are read once per rebuild, and a single LayoutParams
                // instance is shared by every divider.
                final int listDividerHeight = getResources().getDimensionPixelSize(R.dimen.list_divider_height);
                final int listDividerColor = getResources().getColor(R.color.list_divider);

                final ViewGroup.LayoutParams dividerLayoutParams = new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT, listDividerHeight);
                for(int i = 0; i < count; i++) {
                    final int position = i;
                    // Add separator line
                    if (position > 0) {
                        View line = new View(getContext());
                        line.setId(R.id.separator_line);
                        line.setBackgroundColor(listDividerColor);
                        line.setLayoutParams(dividerLayoutParams);
                        addView(line);
                    }

                    final LinearLayout containerView = new LinearLayout(getContext());
                    // The listener field is read at click time, so a listener set after the
                    // adapter still receives clicks; position is the captured loop index.
                    containerView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onItemClickListener != null) {
                                onItemClickListener.onListItemClick(StaticListView.this, v, position, adapter.getItemId(position));
                            }
                        }
                    });
                    addView(containerView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                    // No convertView is passed, so the adapter inflates each row fresh on every
                    // rebuild.
                    View v = adapter.getView(position, null, StaticListView.this);
                    containerView.addView(v);
                }
            }
        }

    }

}
