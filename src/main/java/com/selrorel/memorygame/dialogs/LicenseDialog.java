/*
 * Builds, without showing it, a dialog with the license title and text and an OK button that only
 * closes it.
 */
package com.selrorel.memorygame.dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import com.selrorel.memorygame.R;

public class LicenseDialog {

    public static AlertDialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setTitle(R.string.preference_license)
                .setMessage(R.string.license_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
