/*
 * Runs the whole animation from the constructor: each child is moved off screen, then animated
 * back to its laid-out place.
 */
package com.selrorel.memorygame.helpers;

import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.selrorel.memorygame.ApplicationWrapper;

/**
 * Slides the children of a screen's layout in from the sides, one after another, when the screen
 * opens. The distance is the screen width that initDisplayMetrics measured.
 */
public class LoadingAnimations {

    /**
     * Both in milliseconds: each slide lasts 400, and each child starts 40 after the one before
     * it.
     */
    private static final int DURATION = 400;
    private static final int STEP_DELAY = 40;

    public LoadingAnimations(ApplicationWrapper application, ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // even children come from the left, odd ones from the right
            child.setTranslationX(i % 2 == 0 ? -application.screenWidth : application.screenWidth);
            // Child 3 starts at 120 ms and lands at 520 ms; animate() starts on its own, so
            // nothing needs to keep this object.
            child.animate().translationX(0).setStartDelay(i * STEP_DELAY).setDuration(DURATION);
        }
    }
}
