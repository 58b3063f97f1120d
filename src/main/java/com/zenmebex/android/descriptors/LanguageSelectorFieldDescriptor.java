/*
 * Supplies a tappable language row for an edit-style field list. It inflates the language layout
 * into the container found by viewGroupId, and can put a thin divider before it. It tints the
 * row's label text from the gathering design's colors and makes the whole row open
 * LanguageSelectionActivity. It holds no field value and saves no state, so it serves only as a
 * launcher.
 */
package com.zenmebex.android.descriptors;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenmebex.android.Activity;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.LanguageSelectionActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.data.configuration.GatheringDesign;
import com.zenmebex.android.util.CursorHelper;
import com.zenmebex.android.util.UI;

import java.util.HashMap;
import java.util.Map;

public class LanguageSelectorFieldDescriptor extends EditFieldDescriptor {

    public LanguageSelectorFieldDescriptor(String column, int label, int viewId, boolean spellCheck) {
        super(column, R.layout.edit_language_descriptor, viewId);
    }

    /**
     * Both state hooks are empty because the descriptor keeps no per-instance field state.
     */
    @Override public void onSaveInstanceState(Bundle outState) {}

    @Override public void onRestoreInstanceState(Bundle savedInstanceState) {}

    /**
     * Returns null, so any caller gathering field values gets nothing from this row.
     */
    @Override public Object getFieldValue() {
        return null;
    }

    /**
     * The value argument is not used; a click on any part of the row starts
     * LanguageSelectionActivity from the given context.
     */
    @Override protected void bindView(final Context context, GatheringDesign design, View view, String value) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                context.startActivity(new Intent(context, LanguageSelectionActivity.class));
            }
        });
    }

    @Override
    public boolean addAndBindView(Context context, GatheringDesign design, ViewGroup parentView,
            CursorHelper cursorHelper,
            boolean includeDivider) {
        String value = "Edit";
        ViewGroup container = parentView.findViewById(viewGroupId);
        View view = createView(LayoutInflater.from(context), container);

        // The divider is added only when it is requested and the container already holds a row, so
        // the first row never gets a leading line; e.g. with two existing children and
        // includeDivider true, the divider becomes the third child and this row the fourth.
        if (includeDivider && container.getChildCount() > 0) {
            LinearLayout lineContainer = new LinearLayout(context);
            lineContainer.setPadding(UI.px(context, 4), 0, UI.px(context, 4), 0);
            lineContainer.setOrientation(LinearLayout.VERTICAL);
            int listDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.list_divider_height);
            int listDividerColor = context.getResources().getColor(R.color.list_divider);
            ViewGroup.LayoutParams dividerLayoutParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, listDividerHeight);
            View line = new View(context);
            line.setBackgroundColor(listDividerColor);
            line.setLayoutParams(dividerLayoutParams);
            lineContainer.addView(line);
            container.addView(lineContainer);
        }

        bindView(context, design, view, value);
        container.addView(view);
        // The cast requires the context to be the app's Activity subclass, since the design colors
        // come from it; any other context throws ClassCastException.
        Activity activity = (Activity) context;
        Map<Integer, ColorMap.TextColor> colorMap = new HashMap<Integer, ColorMap.TextColor>();
        // Only the label and edit_label text views are recolored, and the method returns true on
        // its only path.
        colorMap.put(R.id.label, ColorMap.TextColor.TERTIARY);
        colorMap.put(R.id.edit_label, ColorMap.TextColor.ACTION);
        UI.setTextColors(activity.getGatheringDesign().getColors(), view, colorMap);
        return true;
    }
}
