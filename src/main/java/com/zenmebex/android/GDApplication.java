/*
 * Application object that keeps no state of its own: each getter builds a fresh object from the
 * default shared preferences or from resources, so callers see values as they stand at the moment
 * of the call.
 */
package com.zenmebex.android;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zenmebex.android.data.configuration.AppConfiguration;
import com.zenmebex.android.data.configuration.GatheringDesign;

public class GDApplication extends Application {

    public SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * The result is a snapshot taken at construction, so a sign-out needs a fresh call before it
     * shows.
     */
    public Identification getIdentification() {
        return new Identification(getPreferences());
    }

    public void resignIdentification() {
        // Commit writes synchronously, so a getIdentification made right afterwards already finds
        // no login.
        getPreferences().edit().remove("login").commit();
    }

    public AppConfiguration getAppConfiguration() {
        return new AppConfiguration(getResources());
    }

    public GatheringDesign getGatheringDesign() {
        return new GatheringDesign(getResources());
    }
}
