/*
 * Builds the settings screen from the preference XML and handles taps on five action entries.
 * onCreate registers the fragment as the click listener for each entry. onPreferenceClick plays a
 * sound, maps the key to a code, and then opens the credits, license or about dialog, returns to
 * the main screen, or launches an email chooser. onStop dismisses the latest about dialog.
 */
package com.selrorel.memorygame.g;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.activity.MainActivity;
import com.selrorel.memorygame.dialogs.AboutPopup;
import com.selrorel.memorygame.dialogs.CreditsDialog;
import com.selrorel.memorygame.dialogs.LicenseDialog;

public class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {
    /**
     * Holds only the most recent about dialog so that onStop can dismiss it; each new one
     * overwrites the reference to the previous one.
     */
    private AlertDialog aboutDialog;

    /**
     * Returns null if the package lookup fails, and both callers pass that value on unchanged.
     */
    private String getVersionName() {
        try {
            return getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void sendFeedbackEmail(String versionName) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/email");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.extra_email)});
        // A null version name is appended as the text "null" in the subject.
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.extra_subject) + versionName);
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.extra_text) + " ");
        // Replaces the earlier text/email type, so only message/rfc822 reaches the chooser.
        emailIntent.setType("message/rfc822");
        startActivity(Intent.createChooser(emailIntent, getString(R.string.create_chooser)));
    }

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        addPreferencesFromResource(R.xml.preference);
        findPreference(getString(R.string.preference_key_credits)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.preference_key_back_to_main)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.preference_key_license)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.preference_key_send_feedback)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.preference_key_about)).setOnPreferenceClickListener(this);
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundBubblePop);
        int typeButton;
        // These literals must equal the values of the preference_key string resources used in
        // onCreate. An unmatched key maps to -1, so only the sound plays.
        switch (preference.getKey()) {
            case "BTN_KEY_CREDITS":
                typeButton = 0;
                break;
            case "BTN_KEY_LICENSE":
                typeButton = 1;
                break;
            case "BTN_BACK_TO_MAIN_FROM_PREF":
                typeButton = 2;
                break;
            case "BTN_KEY_SEND_FEEDBACK":
                typeButton = 3;
                break;
            case "BTN_KEY_ABOUT":
                typeButton = 4;
                break;
            default:
                typeButton = -1;
                break;
        }
        switch (typeButton) {
            case 0:
                CreditsDialog.create(getActivity()).show();
                break;
            case 1:
                LicenseDialog.create(getActivity()).show();
                break;
            case 2:
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
            case 3:
                sendFeedbackEmail(getVersionName());
                break;
            case 4:
                aboutDialog = AboutPopup.showAboutPopup(getActivity(), getVersionName());
                aboutDialog.show();
                break;
        }
        // Returning false reports the click as unhandled, so the preference's default handling
        // still runs.
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        if (aboutDialog != null) {
            // Dismissing here keeps the about dialog from remaining open once the fragment stops.
            aboutDialog.dismiss();
        }
    }
}
