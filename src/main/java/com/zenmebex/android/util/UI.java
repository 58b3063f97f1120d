package com.zenmebex.android.util;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmebex.android.data.configuration.ColorMap;

import java.util.Locale;
import java.util.Map;

public class UI {

    /** Converts density-independent units to pixels for this screen. */
    public static int px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void setTextColor(ColorMap colors, TextView view, ColorMap.TextColor textColor) {
        view.setTextColor(colors.getColor(textColor.name().toLowerCase(Locale.ROOT)));
    }

    /** Colours each TextView under view whose id is a key of textColors. */
    public static void setTextColors(ColorMap colors, View view, Map<Integer, ColorMap.TextColor> textColors) {
        for (Map.Entry<Integer, ColorMap.TextColor> entry : textColors.entrySet()) {
            setTextColor(colors, view.findViewById(entry.getKey()), entry.getValue());
        }
    }

    public static void addHeaderStyle(LinearLayout header, ColorMap colors) {
        header.setBackgroundColor(colors.getColor("header"));
    }

    /** A colour is light when its perceived brightness is at least half of white's. */
    public static boolean isLightColor(int color) {
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 >= 127500;
    }
}
