/*
 * Builds the about dialog for the caller to show.
 */
package com.selrorel.memorygame.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.selrorel.memorygame.R;

public class AboutPopup {

    /**
     * Returns the dialog unshown, with the app's name and the given version.
     */
    public static AlertDialog showAboutPopup(Activity activity, String versionName) {
        // The version fills the about_version format string; OK has no listener, so it only closes
        // the dialog.
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage(activity.getString(R.string.about_version, versionName))
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
