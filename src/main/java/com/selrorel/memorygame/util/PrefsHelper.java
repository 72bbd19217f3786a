/*
 * Reads and writes boolean flags in one private SharedPreferences file shared by every caller;
 * getBoolean returns defaultValue when the key is absent.
 */
package com.selrorel.memorygame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsHelper {
    private static final String PREF_FILE_NAME = "com.selrorel.memorygame";

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences pref = context.getSharedPreferences(
                PREF_FILE_NAME, Context.MODE_PRIVATE);
        return pref.getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor =
                context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // apply updates memory at once, writes to disk in the background and returns no success
        // result.
        editor.apply();
    }

}
