/*
 * Shows the configured supported languages as a plain list; tapping one saves it to the
 * application's preferences, marks that a choice was made and closes the screen.
 */
package com.zenmebex.android.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zenmebex.android.Activity;
import com.zenmebex.android.GDApplication;

import java.util.List;

/**
 * Lists the supported languages; the one chosen is stored under "language".
 */
public class LanguageSelectionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final GDApplication application = getGDApplication();
        // The same list backs the adapter and the click handler, so a row's position indexes its
        // language directly.
        final List<String> languages = application.getAppConfiguration().getSupportedLanguages();
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, languages));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both keys go in one edit and are committed synchronously, so the flag is never
                // stored without the language.
                application.getPreferences().edit().putString("language", languages.get(position))
                        .putBoolean("language_chosen", true).commit();
                finish();
            }
        });
        setContentView(list);
    }
}
