package com.zenmebex.android.data.configuration;

import java.util.Map;

/**
 * A design's colours by name; each TextColor stands under its own name in lower case.
 */
public class ColorMap {

    public enum TextColor { BODY, TERTIARY, ACTION }

    final Map<String, Integer> colors;

    public ColorMap(Map<String, Integer> colors) {
        this.colors = colors;
    }

    public int getColor(String name) {
        return colors.get(name);
    }
}
