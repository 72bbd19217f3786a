/*
 * Lets the player pick a board size for a memory game and starts BoardActivity with that size plus
 * the theme, shape and drawable choice it received from its caller. onCreate binds views, reads
 * the tablet flag, sets up the banner, reads the incoming extras, then wires listeners, and each
 * step needs the ones before it. A click on a size button sends the column and row counts through
 * launchBoard and logs a matching analytics event, while the home button and Back both return to
 * MainActivity and finish this screen.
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
import com.selrorel.memorygame.ads.BannerListener;
import com.selrorel.memorygame.ads.BannerAdController;
import com.selrorel.memorygame.helpers.LoadingAnimations;

public class SizeFieldActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Assigned by SizeFieldActivity_ViewBinding during ButterKnife.bind, so these fields must stay
     * package-visible and are unusable before onCreate binds them.
     */
    ConstraintLayout mClSizeFieldLayout;
    Button btn_2X2;
    Button btn_3X3;
    Button btn_3X4;
    Button btn_4X4;
    Button btn_4X5;
    Button btn_4X6;
    Button btn_4X7;
    Button btn_5X6;
    Button btn_5X8;
    Button btn_6X7;
    Button btn_6X8;
    Button btn_6X9;
    Button btn_home;
    ConstraintLayout relativeLayoutADS;
    private int selectedTheme;
    private int shape;
    private ApplicationWrapper application;
    private BannerListener adBanner;
    private boolean isTablet;
    /**
     * Only looked up on tablets in initViews; on other devices they stay null, which is why every
     * use is guarded by isTablet.
     */
    private Button size8X9Button;
    private Button size8X10Button;
    private boolean vectorDrawable;

    /**
     * Arguments go in as columns then rows, so launchBoard(4,5,...) puts number_column=4 and
     * number_row=5 into the extras; the theme, shape and vector flag are passed through unchanged
     * from what readIntentExtras stored.
     */
    private void launchBoard(int columnNumber,int rowNumber, int selectedTheme, int shape, boolean vectorDrawable) {
        Intent intent =
                new Intent(SizeFieldActivity.this,BoardActivity.class);
        intent.putExtra("number_column", columnNumber);
        intent.putExtra("number_row",rowNumber);
        intent.putExtra("select_themes", selectedTheme);
        intent.putExtra("shape", shape);
        intent.putExtra("vector_drawable", vectorDrawable);
        startActivity(intent);
    }

    /**
     * Logs the event name with an empty parameter bundle through the shared analytics instance on
     * ApplicationWrapper.
     */
    private void trackEvent(String event) {
        Bundle param = new Bundle();
        ApplicationWrapper.analytics.logEvent(event,param);
    }

    /**
     * If the activity was started without extras, or a key is absent, selectedTheme and shape stay
     * 0 and vectorDrawable stays false, and those defaults are forwarded to the board.
     */
    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedTheme = extras.getInt("select_themes");
            shape = extras.getInt("shape");
            vectorDrawable = extras.getBoolean("vector_drawable");
        }
    }

    /**
     * Must run after initViews, since the tablet buttons are only found there. The twelve standard
     * size buttons and the home button share onClick.
     */
    private void bindClickListeners() {
        btn_2X2.setOnClickListener(this);
        btn_3X3.setOnClickListener(this);
        btn_3X4.setOnClickListener(this);
        btn_4X4.setOnClickListener(this);
        btn_4X5.setOnClickListener(this);
        btn_4X6.setOnClickListener(this);
        btn_4X7.setOnClickListener(this);
        btn_5X6.setOnClickListener(this);
        btn_5X8.setOnClickListener(this);
        btn_6X7.setOnClickListener(this);
        btn_6X8.setOnClickListener(this);
        btn_6X9.setOnClickListener(this);

        // The two largest boards are only offered on tablets
        if (isTablet) {

            // These tablet-only listeners launch the board and log their event but, unlike
            // onClick, do not play the click sound.
            size8X9Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchBoard(8,9, selectedTheme, shape, vectorDrawable);
                    trackEvent("event_8X9");
                }
            });

            size8X10Button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launchBoard(8,10, selectedTheme, shape, vectorDrawable);
                    trackEvent("event_8X10");
                }
            });
        }
        btn_home.setOnClickListener(this);
    }

    private void initViews() {
        // LoadingAnimations is created only for its effect on the layout and only on API 19 and
        // up; it relies on application, which onCreate sets before calling here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            new LoadingAnimations(application,mClSizeFieldLayout);
        }
        if (isTablet) {
            size8X9Button = findViewById(R.id.btn8X9);
            size8X10Button = findViewById(R.id.btn8X10);
        }
    }

    /**
     * Back always opens MainActivity and finishes this screen rather than relying on the default
     * back behavior.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SizeFieldActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        // The click sound plays for every button routed here, including home, before the switch
        // decides what to do.
        ApplicationWrapper.soundManager.playSound(ApplicationWrapper.soundMultimedia);
        // Stays null for the home button and any unmatched id, so only size selections are logged.
        String event = null;
        switch (v.getId()) {
            case  R.id.btn_go_to_home:
                Intent intent = new Intent(SizeFieldActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            case  R.id.btn2X2:
                launchBoard(2,2, selectedTheme, shape, vectorDrawable);
                event = "event_2X2";
                break;
            case R.id.btn3X3:
                launchBoard(3,3, selectedTheme, shape, vectorDrawable);
                event ="event_3X3";
                break;
            case R.id.btn3X4:
                launchBoard(3,4, selectedTheme, shape, vectorDrawable);
                event ="event_3X4";
                break;
            case R.id.btn4X4:
                launchBoard(4,4, selectedTheme, shape, vectorDrawable);
                event ="event_4X4";
                break;
            case R.id.btn4X5:
                launchBoard(4,5, selectedTheme, shape, vectorDrawable);
                event ="event_4X5";
                break;
            case R.id.btn4X6:
                launchBoard(4,6, selectedTheme, shape, vectorDrawable);
                event ="event_4X6";
                break;
            case R.id.btn4X7:
                launchBoard(4,7, selectedTheme, shape, vectorDrawable);
                event ="event_4X7";
                break;
            case R.id.btn5X6:
                launchBoard(5,6, selectedTheme, shape, vectorDrawable);
                event ="event_5X6";
                break;
            case R.id.btn5X8:
                launchBoard(5,8, selectedTheme, shape, vectorDrawable);
                event ="event_5X8";
                break;
            case R.id.btn6X7:
                launchBoard(6,7, selectedTheme, shape, vectorDrawable);
                event ="event_6X7";
                break;
            case R.id.btn6X8:
                launchBoard(6,8, selectedTheme, shape, vectorDrawable);
                event ="event_6X8";
                break;
            case R.id.btn6X9:
                launchBoard(6,9, selectedTheme, shape, vectorDrawable);
                event ="event_6X9";
                break;
        }
        if (event != null) {
            trackEvent(event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_size_field_new);
        ButterKnife.bind(this);

        // Read before initViews and bindClickListeners, which use it to decide whether the 8X9 and
        // 8X10 buttons exist.
        isTablet = getResources().getBoolean(R.bool.isTablet);
        // Must follow ButterKnife.bind, since relativeLayoutADS is only assigned by the binding.
        adBanner = new BannerAdController(this, relativeLayoutADS);

        application = (ApplicationWrapper) getApplication();
        application.initDisplayMetrics(this);

        readIntentExtras();

        initViews();

        bindClickListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adBanner != null) {
            adBanner = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

}
