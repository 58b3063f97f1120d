package com.zenmebex.android;

import android.content.SharedPreferences;

/**
 * The login stored in the app's preferences under "login"; signing in stores it elsewhere.
 */
public class Identification {

    final String login;

    public Identification(SharedPreferences preferences) {
        login = preferences.getString("login", null);
    }

    public boolean isAuthenticated() {
        return login != null;
    }

    public String getLogin() {
        return login;
    }
}
