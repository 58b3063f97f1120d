/*
 * Reads app-wide settings from resources; the supported-language list comes from a string-array
 * resource, read afresh on each call as a fixed-size list.
 */
package com.zenmebex.android.data.configuration;

import android.content.res.Resources;

import com.zenmebex.android.R;

import java.util.Arrays;
import java.util.List;

public class AppConfiguration {

    final Resources resources;

    public AppConfiguration(Resources resources) {
        this.resources = resources;
    }

    public List<String> getSupportedLanguages() {
        return Arrays.asList(resources.getStringArray(R.array.supported_languages));
    }
}
