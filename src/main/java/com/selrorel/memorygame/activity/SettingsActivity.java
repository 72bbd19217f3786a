/*
 * Shows SettingsFragment as the whole content of the screen, with no layout of its own.
 */
package com.selrorel.memorygame.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selrorel.memorygame.g.SettingsFragment;

/**
 * Hosts the settings screen.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SettingsFragment.newInstance())
                    .commit();
        }
    }
}
