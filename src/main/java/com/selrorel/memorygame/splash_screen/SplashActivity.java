/*
 * Shows the splash screen: it animates a welcome text and a logo, runs a Ken Burns background, and
 * subscribes the device to messaging topics. After a fixed delay it plays a sound, opens
 * MainActivity and finishes itself. onCreate sets the content view before any findViewById and
 * loads the logo typeface before startAnimations applies it. It then schedules the hand-off on a
 * Handler bound to the main thread.
 */
package com.selrorel.memorygame.splash_screen;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.selrorel.memorygame.ApplicationWrapper;
import com.selrorel.memorygame.R;
import com.selrorel.memorygame.activity.MainActivity;
import com.selrorel.memorygame.util.AppLog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends Activity {
    /**
     * Milliseconds before the hand-off to MainActivity; the text animations end at 1700 ms (500 ms
     * delay plus 1200 ms duration), well before this.
     */
    private static int splashDelay = 3000;
    private KenBurnsView kenBurnsView;
    private TextView logoView;
    private Typeface logoTypeface;

    /**
     * The empty override swallows Back, so the splash can only end through the delayed hand-off.
     */
    @Override
    public void onBackPressed() {
        // Disable back button
    }

    private void startAnimations() {
        ObjectAnimator textScaleUpCounterX = ObjectAnimator.ofFloat(findViewById(R.id.welcome_text),
                "scaleX", 5f, 1f);
        textScaleUpCounterX.setInterpolator(new AccelerateDecelerateInterpolator());
        textScaleUpCounterX.setDuration(1200);

        ObjectAnimator textScaleUpCounterY = ObjectAnimator.ofFloat(findViewById(R.id.welcome_text),
                "scaleY", 5f, 1f);
        textScaleUpCounterY.setInterpolator(new AccelerateDecelerateInterpolator());
        textScaleUpCounterY.setDuration(1200);

        ObjectAnimator textAlphaCounter = ObjectAnimator.ofFloat(findViewById(R.id.welcome_text),
                "alpha", 0f, 1f);
        textAlphaCounter.setInterpolator(new AccelerateDecelerateInterpolator());
        textAlphaCounter.setDuration(1200);

        AnimatorSet animatorSet = new AnimatorSet();
        // The three animators run together: the text shrinks from 5x to normal size while fading
        // in, all starting 500 ms after start().
        animatorSet.play(textScaleUpCounterX).with(textScaleUpCounterY).with(textAlphaCounter);
        animatorSet.setStartDelay(500);
        animatorSet.start();

        logoView.setTypeface(logoTypeface);
        // Full opacity is set before the translate animation so the logo is visible while it
        // moves.
        logoView.setAlpha(1);
        Animation transTopToCenterAnimation = AnimationUtils.loadAnimation(this,
                R.anim.splash_screen_translate_top_to_center);
        logoView.startAnimation(transTopToCenterAnimation);
    }

    private void subscribeTopics() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Subscribe to topic, only for my AndroidID
        String[] deviceWhiteList = getResources().getStringArray(R.array.my_devices);
        // Compares this device's ANDROID_ID with each listed ID; a duplicate entry just repeats
        // the subscribe call.
        for (int i = 0; i < deviceWhiteList.length; i++) {
            if (deviceWhiteList[i].equals(androidId)) {
                FirebaseMessaging.getInstance().subscribeToTopic("my_devices");
            }
        }

        // Changes the tag for every later AppLog call in the process, not only these lines.
        AppLog.setTag("ANDROID_ID");
        AppLog.debug(androidId);

        // Subscribe to topic for all device
        FirebaseMessaging.getInstance().subscribeToTopic("news");

        // Logs the instance registration token after the device ID, both under the tag set above.
        AppLog.debug(FirebaseInstanceId.getInstance().getToken());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);


        logoView = findViewById(R.id.imagelogo);
        // Created directly from assets on each onCreate, separate from the RobotoTextView cache.
        logoTypeface = Typeface.createFromAsset(getAssets(),
                "android_7.ttf");

        // Subscribe to topic
        subscribeTopics();

        // Set animation for layouts
        startAnimations();

        // Hide navigation bar after entering Splash activity
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);

        // KenBurns effect for background
        kenBurnsView = findViewById(R.id.ken_burns_images);
        kenBurnsView.setImageResource(R.drawable.splash_background);

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread after splashDelay; the sound plays as MainActivity
                // starts.
                ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundMagicSpell1);
                Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                startActivity(intent);
                // Clears anything else still queued on this handler before the activity finishes.
                handler.removeCallbacksAndMessages(null);
                finish();
            }
        }, splashDelay);
    }
}
