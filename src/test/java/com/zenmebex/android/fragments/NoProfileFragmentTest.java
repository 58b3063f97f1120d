/*
 * Checks NoProfileFragment as hosted by MainActivity, under Robolectric. start writes the login
 * and the language_chosen flag to the app's preferences before building the activity, so each test
 * picks the state that the fragment reads. The tests cover the logout button's visibility, the
 * language row's presence and colours, the login text, logging out, and the round trip from
 * tapping the language row through LanguageSelectionActivity back to the stored preference.
 */
package com.zenmebex.android.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zenmebex.android.GDApplication;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.LanguageSelectionActivity;
import com.zenmebex.android.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NoProfileFragmentTest {

    GDApplication app = (GDApplication) RuntimeEnvironment.getApplication();

    @Before
    public void forgetRows() {
        // fieldDescriptors is static and outlives any one activity, so it is cleared to keep one
        // test's rows from reaching the next.
        NoProfileFragment.fieldDescriptors = null;
    }

    MainActivity start(String login, boolean languageChosen) {
        // Putting a null string removes the key, so start(null, ...) leaves nobody signed in.
        app.getPreferences().edit().putString("login", login).putBoolean("language_chosen", languageChosen).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void nobodySignedInSeesNoLogoutAndNoLanguageRow() {
        MainActivity activity = start(null, false);
        assertEquals(View.GONE, activity.findViewById(R.id.logout_button).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.unlabeled_fields)).getChildCount());
        // The only change from the first start is language_chosen set to true, and that alone adds
        // the single language row.
        assertEquals(1, ((ViewGroup) start(null, true).findViewById(R.id.unlabeled_fields)).getChildCount());
    }

    @Test
    public void signedInSeesLoginInBodyColour() {
        MainActivity activity = start("alice", false);
        TextView value = activity.findViewById(R.id.value);
        // The fragment shows the stored login after a label ending in a line break.
        assertEquals("Logged in as \nalice", value.getText().toString());
        assertEquals(app.getColor(R.color.body), value.getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logout_button).getVisibility());
    }

    @Test
    public void logOutDropsLoginAndRestarts() {
        MainActivity activity = start("alice", false);
        activity.findViewById(R.id.button).performClick();
        assertFalse(app.getIdentification().isAuthenticated());
        // Logging out is expected to start a fresh MainActivity and finish the current one, so the
        // screen is rebuilt without the login.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void languageRowShowsInDesignColours() {
        ViewGroup fields = start(null, true).findViewById(R.id.unlabeled_fields);
        assertEquals(1, fields.getChildCount());
        // The row's label takes the tertiary colour and its edit label the action colour, the
        // resource colours GatheringDesign stores under those names.
        assertEquals(app.getColor(R.color.tertiary), ((TextView) fields.findViewById(R.id.label)).getCurrentTextColor());
        assertEquals(app.getColor(R.color.action), ((TextView) fields.findViewById(R.id.edit_label)).getCurrentTextColor());
    }

    @Test
    public void tappingLanguageRowChoosesLanguage() {
        MainActivity activity = start(null, true);
        ((ViewGroup) activity.findViewById(R.id.unlabeled_fields)).getChildAt(0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());

        // Resetting the flag first makes the later check prove that the selection screen itself
        // set it back to true.
        app.getPreferences().edit().putBoolean("language_chosen", false).commit();
        LanguageSelectionActivity selection = Robolectric.buildActivity(LanguageSelectionActivity.class, next).setup().get();
        // The ListView is the content view's first child because LanguageSelectionActivity sets it
        // as its whole content.
        ListView list = (ListView) ((ViewGroup) selection.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getAppConfiguration().getSupportedLanguages().size(), list.getCount());
        // Position 1 needs at least two supported languages; the listener stores languages.get(1),
        // which the adapter also shows at position 1.
        list.performItemClick(null, 1, 1);
        assertEquals(list.getItemAtPosition(1), app.getPreferences().getString("language", null));
        assertTrue(app.getPreferences().getBoolean("language_chosen", false));
        // isFinishing is true because the click handler calls finish after committing.
        assertTrue(selection.isFinishing());
    }
}
