/*
 * Robolectric tests of the main menu and the settings screen it opens. Every test gets its own
 * fully set-up MainActivity and drives it with button clicks, back presses and preference clicks.
 * It then checks the intents the screen starts, the sounds it plays and the dialogs it shows.
 * Started activities are read from the shadow's queue, and each read removes what it returns.
 * Dialog fragment changes only take effect after the main looper is idled, so the helpers pair
 * each action with the matching read or idle.
 */
package com.selrorel.memorygame.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.widget.Button;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.Sounds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

    /**
     * JUnit makes a new test instance for each test method, so every test starts on a fresh
     * activity that setup() has taken through create, start and resume.
     */
    private final MainActivity menu = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Returns null when the click starts nothing. getNextStartedActivity removes what it returns,
     * so reading right after each click pairs every intent with the button that started it.
     */
    private Intent click(int buttonId) {
        menu.findViewById(buttonId).performClick();
        return shadowOf(menu).getNextStartedActivity();
    }

    @Test
    public void themeButtonOpensSizeScreenWithItsExtras() throws Exception {
        Intent emoji = click(R.id.btn_emoji);
        assertEquals(SizeFieldActivity.class.getName(), emoji.getComponent().getClassName());
        // The defaults are values the screen never sends (-1 here, and true for the logos boolean
        // below), so a missing extra fails the assertion instead of passing by chance.
        assertEquals(7, emoji.getIntExtra("select_themes", -1));
        assertEquals(1, emoji.getIntExtra("shape", -1));
        assertTrue(emoji.getBooleanExtra("vector_drawable", false));
        // Picking a theme while sound is on also plays the multimedia sound.
        assertTrue(Sounds.pool().wasResourcePlayed(R.raw.multimedia));

        // A second theme gives other extras (2, 0, false against 7, 1, true), which shows the
        // values follow the button rather than being fixed.
        Intent logos = click(R.id.btn_logos);
        assertEquals(2, logos.getIntExtra("select_themes", -1));
        assertEquals(0, logos.getIntExtra("shape", -1));
        assertFalse(logos.getBooleanExtra("vector_drawable", true));
    }

    @Test
    public void soundSwitchSilencesAndIsKept() throws Exception {
        Button sound = menu.findViewById(R.id.btn_sound);
        sound.performClick();
        // One click on the sound button turns sound off: the shared static flag drops to false and
        // the label switches to the sound-off text.
        assertFalse(ApplicationWrapper.soundEnabled);
        assertEquals(menu.getString(R.string.sound_off), sound.getText().toString());
        // Clearing the record of played sounds means the check below sees only what the next click
        // plays, not sounds from earlier clicks.
        Sounds.pool().clearPlayed();
        // This theme button would play the multimedia sound if sound were on, so finding no record
        // of it proves the switch silenced the menu.
        click(R.id.btn_animals1);
        assertFalse(Sounds.pool().wasResourcePlayed(R.raw.multimedia));

        // The flag is forced back on and the application's onCreate is run again. The off state
        // comes back from what onCreate reads, not from the static field's current value.
        ApplicationWrapper.soundEnabled = true;
        RuntimeEnvironment.getApplication().onCreate();
        assertFalse(ApplicationWrapper.soundEnabled);
    }

    private DialogFragment quitDialog() {
        // Back on the menu shows a confirmation dialog instead of leaving. Idling the main looper
        // lets the pending fragment transaction run, so findFragmentByTag can see the dialog.
        menu.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when no dialog was added, and the caller then fails with a
        // NullPointerException.
        return (DialogFragment) menu.getFragmentManager().findFragmentByTag("quit_dialog");
    }

    @Test
    public void backAsksBeforeQuitting() {
        DialogFragment dialog = quitDialog();
        dialog.getDialog().findViewById(R.id.btn_no_dialog_quit).performClick();
        // Dismissal is also a fragment transaction, so the looper is idled again before isAdded()
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(menu.isFinishing());

        // This opens a fresh dialog, since the first one was removed. isFinishing() is read
        // without idling, so Yes has to call finish at once.
        quitDialog().getDialog().findViewById(R.id.btn_yes_dialog_quit).performClick();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void settingsPreferencesDoTheirActions() {
        // The attribution button starts the settings screen. That same intent is passed to the new
        // SettingsActivity, so it is built with the extras the button sent.
        Intent open = click(R.id.btn_attribution);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, open).setup().get();
        // The preferences fragment is expected at android.R.id.content, the activity's root
        // content container.
        PreferenceFragment fragment =
                (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);

        // Each preference is looked up by key and clicked from its screen. The key strings must
        // match the keys the fragment declares, or findPreference returns null.
        fragment.findPreference("BTN_KEY_CREDITS").performClick(fragment.getPreferenceScreen());
        assertEquals(settings.getString(R.string.credits_text), latestMessage());
        fragment.findPreference("BTN_KEY_LICENSE").performClick(fragment.getPreferenceScreen());
        assertEquals(settings.getString(R.string.license_text), latestMessage());
        fragment.findPreference("BTN_KEY_ABOUT").performClick(fragment.getPreferenceScreen());
        // The about text only has to end with 1.0, so the rest of its wording can change.
        assertTrue(latestMessage().endsWith("1.0"));

        fragment.findPreference("BTN_KEY_SEND_FEEDBACK").performClick(fragment.getPreferenceScreen());
        // Feedback goes through a chooser. The mail intent rides inside it as EXTRA_INTENT, and
        // its subject also ends with 1.0.
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("1.0"));

        // Back from settings starts the main menu again and finishes the settings screen.
        fragment.findPreference("BTN_BACK_TO_MAIN_FROM_PREF").performClick(fragment.getPreferenceScreen());
        assertEquals(MainActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    private static String latestMessage() {
        // This is always the most recently created AlertDialog, so a call right after a preference
        // click checks that click's dialog. The isShowing check fails if the dialog was created
        // but never shown.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return shadowOf(dialog).getMessage().toString();
    }
}
