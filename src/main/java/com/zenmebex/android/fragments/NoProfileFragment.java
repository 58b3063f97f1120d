/*
 * Builds the screen shown when no profile is open. For an authenticated user it shows a logout
 * button and a two-line "logged in as" text. Logging out resigns the identification, starts
 * MainActivity and finishes the current activity. It then adds a language-selection row into the
 * unlabeled_fields container. That row sits in a static list shared across instances and is added
 * only when languages are supported and one has already been chosen.
 */
package com.zenmebex.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zenmebex.android.Fragment;
import com.zenmebex.android.R;
import com.zenmebex.android.activities.MainActivity;
import com.zenmebex.android.data.configuration.ColorMap;
import com.zenmebex.android.descriptors.FieldDescriptor;
import com.zenmebex.android.descriptors.LanguageSelectorFieldDescriptor;
import com.zenmebex.android.util.UI;

import java.util.ArrayList;
import java.util.List;

public class NoProfileFragment extends Fragment {

    static List<FieldDescriptor> fieldDescriptors;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.no_profile_view, container, false);
        if (getGDApplication().getIdentification().isAuthenticated()) {
            mainView.findViewById(R.id.logout_button).setVisibility(View.VISIBLE);
            TextView desc = mainView.findViewById(R.id.value);
            UI.setTextColor(getGatheringDesign().getColors(), desc, ColorMap.TextColor.BODY);
            String login = getGDApplication().getIdentification().getLogin();
            // The line break puts the login on its own line under the localized prefix.
            String description = getResources().getString(R.string.logged_in_as) + " \n" + login;
            desc.setText(description);
            desc.setGravity(Gravity.CENTER_VERTICAL);

            Button logOutButton = mainView.findViewById(R.id.button);
            logOutButton.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    getGDApplication().resignIdentification();
                    // MainActivity is started before finish() so the app moves on to it and this
                    // screen leaves the back stack.
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
            });
        }

        // The list is static; once it holds the language row every later instance reuses it.
        // While it is empty it is built again, so a language chosen later shows.
        if (fieldDescriptors == null || fieldDescriptors.isEmpty()) {
            // Capacity one: the language row is the only descriptor this screen can hold.
            fieldDescriptors = new ArrayList<FieldDescriptor>(1);
            // Both conditions must hold; with no supported languages, or with the language_chosen
            // preference unset or false, the list stays empty and this check runs again on the
            // next view creation.
            if (getAppConfiguration().getSupportedLanguages().size() > 0
                    && getGDApplication().getPreferences().getBoolean("language_chosen", false)) {
                fieldDescriptors.add(new LanguageSelectorFieldDescriptor("language",
                        R.string.language_selection, R.id.unlabeled_fields, true));
            }
        }

        ViewGroup unlabeledFields = mainView.findViewById(R.id.unlabeled_fields);
        for (FieldDescriptor fieldDescriptor : fieldDescriptors) {
            // No cursor helper and no divider are passed; the language descriptor ignores the
            // cursor helper, and without a divider its row goes straight into unlabeled_fields.
            fieldDescriptor.addAndBindView(getActivity(), getGatheringDesign(), unlabeledFields, null, false);
        }

        return mainView;
    }
}
