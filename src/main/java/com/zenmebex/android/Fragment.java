/*
 * Base fragment that reaches the design and the app configuration through its hosting activity's
 * GDApplication, so subclasses need no casts of their own.
 */
package com.zenmebex.android;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.GatheringDesign;

public class Fragment extends android.support.v4.app.Fragment {

    public GDApplication getGDApplication() {
        // This works only while the fragment is attached to an activity, and the cast assumes the
        // application object is a GDApplication.
        return (GDApplication) getActivity().getApplication();
    }

    public GatheringDesign getGatheringDesign() {
        return getGDApplication().getGatheringDesign();
    }

    public AppConfiguration getAppConfiguration() {
        return getGDApplication().getAppConfiguration();
    }
}
