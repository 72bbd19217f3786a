/*
 * Builds the main menu and routes its taps. onCreate binds the views and places the banner. It
 * then registers this activity as the click listener for the theme, sound and settings buttons
 * and, on newer systems, starts the slide-in animation. onClick turns a theme button into its
 * theme number by its position in themeButtons. It then passes that number, a card shape and a
 * drawable kind to SizeFieldActivity as extras.
 */
package com.selrorel.memorygame.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.ads.BannerAdController;
import com.selrorel.memorygame.ads.BannerListener;
import com.selrorel.memorygame.f.QuitDialog;
import com.selrorel.memorygame.helpers.LoadingAnimations;
import com.selrorel.memorygame.util.PrefsHelper;

import java.util.Arrays;
import java.util.List;

/**
 * Main menu: a theme button opens SizeFieldActivity for that theme; the sound switch and the
 * settings screen are here too.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Theme numbers, which are positions in themeButtons: btn_emoji is at index 7 and the two flag
     * buttons at 8 and 9.
     */
    private static final int THEME_EMOJI = 7;
    private static final int THEME_FLAGS1 = 8;
    private static final int THEME_FLAGS2 = 9;

    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    ConstraintLayout mClMainLayout;
    ConstraintLayout relativeLayoutADS;
    Button btn_animals1;
    Button btn_animals2;
    Button btn_logos;
    Button btn_sport1;
    Button btn_sport2;
    Button btn_mics;
    Button btn_food1;
    Button btn_emoji;
    Button btn_flags1;
    Button btn_flags2;
    Button btn_jobs;
    Button btn_transport;
    Button btn_landscapes1;
    Button btn_landscapes2;
    Button btn_sound;
    Button btn_attribution;
    private ApplicationWrapper application;
    private BannerListener adBanner;
    /**
     * The theme buttons in theme order: a button's index is its theme.
     */
    private List<Button> themeButtons;

    /**
     * Emoji cards are round, the others square; emoji and both flag themes are vector drawables.
     */
    private void launchSizeField(int selectedTheme) {
        Intent intent = new Intent(MainActivity.this, SizeFieldActivity.class);
        intent.putExtra("select_themes", selectedTheme);
        // These are the same extra keys BoardActivity reads; theme 8, for instance, gives shape 0
        // and vector drawables.
        intent.putExtra("shape", selectedTheme == THEME_EMOJI ? 1 : 0);
        intent.putExtra("vector_drawable", selectedTheme == THEME_EMOJI
                || selectedTheme == THEME_FLAGS1 || selectedTheme == THEME_FLAGS2);
        startActivity(intent);
    }

    private void showSoundState() {
        btn_sound.setText(ApplicationWrapper.soundEnabled ? R.string.sound_on : R.string.sound_off);
        btn_sound.setBackgroundResource(ApplicationWrapper.soundEnabled ? R.color.sound_on : R.color.sound_off);
    }

    /**
     * Back asks before the app is closed.
     */
    @Override
    public void onBackPressed() {
        // Code 2 with an empty bundle, unlike the board's code 1, which carries the theme.
        QuitDialog.newInstance(2, new Bundle()).show(getFragmentManager(), "quit_dialog");
    }

    @Override
    public void onClick(View v) {
        // The tap sound plays before the switch flips, so switching sound off still clicks and
        // switching it on is silent.
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundMultimedia);
        switch (v.getId()) {
            case R.id.btn_sound:
                ApplicationWrapper.soundEnabled = !ApplicationWrapper.soundEnabled;
                // Stored through PrefsHelper under KEY_SOUND_ENABLED as well as in the static
                // flag.
                PrefsHelper.putBoolean(this, ApplicationWrapper.KEY_SOUND_ENABLED, ApplicationWrapper.soundEnabled);
                showSoundState();
                break;
            case R.id.btn_attribution:
                startActivity(new Intent(MainActivity.this, SettingsActivity.class));
                break;
            default:
                // Only the theme, sound and settings buttons have this listener, so any other id
                // is a theme button and indexOf gives its theme.
                launchSizeField(themeButtons.indexOf(v));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Views must be bound before anything touches them.
        ButterKnife.bind(this);
        adBanner = new BannerAdController(this, relativeLayoutADS);

        application = (ApplicationWrapper) getApplication();
        application.initDisplayMetrics(this);

        // The order here is the theme numbering; moving a button shifts every theme after it.
        themeButtons = Arrays.asList(btn_animals1, btn_animals2, btn_logos, btn_sport1, btn_sport2,
                btn_mics, btn_food1, btn_emoji, btn_flags1, btn_flags2, btn_jobs, btn_transport,
                btn_landscapes1, btn_landscapes2);
        for (Button button : themeButtons) {
            button.setOnClickListener(this);
        }
        btn_sound.setOnClickListener(this);
        btn_attribution.setOnClickListener(this);
        showSoundState();

        // Below KitKat the views stay where the layout puts them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new LoadingAnimations(application, mClMainLayout);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        adBanner = null;
    }
}
