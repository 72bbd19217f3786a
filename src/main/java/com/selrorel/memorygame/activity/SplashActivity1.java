/*
 * Shows a splash screen: the title is drawn in a font loaded from assets, the frame plays a
 * translate animation, and a delayed task then plays a sound and hands over to MainActivity. The
 * delayed task lives on one Handler, so onStop can drop it and onRestart can start the sequence
 * over.
 */
package com.selrorel.memorygame.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrorel.memorygame.R;
import com.selrorel.memorygame.helpers.MusicPlayer;

public class SplashActivity1 extends AppCompatActivity {

    private Typeface typeface;
    private TextView titleView;
    private MusicPlayer soundPlayer;
    /**
     * Created with the activity on the main thread, so its posted task runs on the UI thread where
     * starting an activity is allowed.
     */
    private final Handler handler = new Handler();

    private void startSplashAnimation() {
        LinearLayout splashFrame = findViewById(R.id.frame_splash_screen);
        titleView = findViewById(R.id.tv_splash_screen);
        titleView.setTypeface(typeface);
        Animation translateAnim = AnimationUtils.loadAnimation(this,
                R.anim.translate);
        // Reset and clearAnimation let a repeat run from onRestart start the slide from its
        // beginning rather than from a leftover state.
        translateAnim.reset();
        splashFrame.clearAnimation();
        splashFrame.startAnimation(translateAnim);
        // After 2000 ms, plays the spell sound, opens MainActivity and finishes, so Back cannot
        // return to the splash. Leaving the splash before then cancels this in onStop.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                soundPlayer.playSound(SplashActivity1.this, R.raw.magic_spell1);
                Intent intent = new Intent(SplashActivity1.this,
                        MainActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2000);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Asks for a 32-bit RGBA surface for this window once it is attached.
        window.setFormat(PixelFormat.RGBA_8888);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        soundPlayer = MusicPlayer.getInstance();
        // Loaded before startSplashAnimation, which applies it to the title.
        typeface = Typeface.createFromAsset(getAssets(),
                "android_7.ttf");

        startSplashAnimation();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The delayed task was cancelled in onStop, so the splash runs again from its start.
        startSplashAnimation();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passing null removes every pending callback and message on this handler, including the
        // delayed hand-over.
        handler.removeCallbacksAndMessages(null);
    }

}
