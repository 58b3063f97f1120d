/*
 * Builds a ColorMap from four colour resources: "header" is what UI.addHeaderStyle reads, and
 * body, tertiary and action match ColorMap.TextColor names in lower case, as UI.setTextColor looks
 * them up.
 */
package com.zenmebex.android.data.configuration;

import android.content.res.Resources;

import com.zenmebex.android.R;

import java.util.HashMap;
import java.util.Map;

public class GatheringDesign {

    final ColorMap colors;

    public GatheringDesign(Resources resources) {
        Map<String, Integer> colors = new HashMap<String, Integer>();
        colors.put("header", resources.getColor(R.color.header));
        colors.put("body", resources.getColor(R.color.body));
        colors.put("tertiary", resources.getColor(R.color.tertiary));
        colors.put("action", resources.getColor(R.color.action));
        this.colors = new ColorMap(colors);
    }

    public ColorMap getColors() {
        return colors;
    }
}
