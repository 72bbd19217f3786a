package com.selrorel.memorygame.dialogs;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.c_2;

import com.selrorel.memorygame.R;

public class AboutPopup {

    /**
     * Returns the dialog unshown, with the app's name and the given version.
     */
    public static c_2 showAboutPopup(Activity activity, String versionName) {
        c_2 dialog = new c_2(activity);
        dialog.setTitle(R.string.app_name);
        dialog.setMessage(activity.getString(R.string.about_version, versionName));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
                (DialogInterface.OnClickListener) null);
        return dialog;
    }
}
