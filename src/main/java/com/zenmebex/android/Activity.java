/*
 * Base activity giving subclasses typed access to the application and its gathering design.
 */
package com.zenmebex.android;

import android.support.v4.app.FragmentActivity;

import com.zenmebex.android.data.configuration.GatheringDesign;

public class Activity extends FragmentActivity {

    public GDApplication getGDApplication() {
        // Throws ClassCastException if the application object is not a GDApplication.
        return (GDApplication) getApplication();
    }

    public GatheringDesign getGatheringDesign() {
        return getGDApplication().getGatheringDesign();
    }
}
