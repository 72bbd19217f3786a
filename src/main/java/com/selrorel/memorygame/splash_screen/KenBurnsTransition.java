package com.selrorel.memorygame.splash_screen;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * Moves the centre and resizes a rect from startRect to endRect over duration milliseconds.
 */
public class KenBurnsTransition {

    /**
     * The RectF instance returned by getCurrentRect(long).
     */
    private final RectF rect = new RectF();
    /**
     * The starting RectF.
     */
    private RectF startRect;
    /**
     * The end RectF.
     */
    private RectF endRect;
    /**
     * The transition duration.
     */
    private long duration;
    /**
     * The Interpolator instance to use.
     */
    private Interpolator interpolator;
    /**
     * The delta width between endRect and startRect.
     */
    private float widthDelta;
    /**
     * The delta height between endRect and startRect.
     */
    private float heightDelta;
    /**
     * The x-coordinate delta of the rects' centers.
     */
    private float centerXDelta;
    /**
     * The y-coordinate delta of the rects' centers.
     */
    private float centerYDelta;

    /**
     * Creates a new {@code KenBurnsTransition} instance.
     *
     * @param startRect The starting RectF.
     * @param endRect   The end RectF.
     * @param duration  The duration in milliseconds.
     */
    public KenBurnsTransition(RectF startRect, RectF endRect, long duration, Interpolator interpolator) {
        // Checked before any field is set, so no transition exists with mismatched shapes.
        if (!RectUtil.isSameAspectRatio(startRect, endRect)) {
            throw new AspectRatioException();
        }

        // rects
        this.startRect = startRect;
        this.endRect = endRect;

        // transition
        this.duration = duration;
        this.interpolator = interpolator;

        // deltas
        widthDelta = endRect.width() - startRect.width();
        heightDelta = endRect.height() - startRect.height();

        // The deltas are fixed here; getCurrentRect only scales them by the interpolated value.
        centerXDelta = endRect.centerX() - startRect.centerX();
        centerYDelta = endRect.centerY() - startRect.centerY();
    }

    /**
     * Returns the end RectF.
     */
    public RectF getEndRect() {
        return endRect;
    }

    /**
     * Returns the RectF corresponding to the specified time value.
     *
     * @param currentTime The time in milliseconds.
     * @return The RectF corresponding to the time.
     */
    public RectF getCurrentRect(long currentTime) {
        // Clamped at 1, so times past duration hold endRect. A duration of 0 gives Infinity, which
        // clamps to 1, or NaN at time 0.
        float progress = Math.min((float) currentTime / duration, 1.0f);

        // retrieve interpolated value
        float interpolatedValue = interpolator.getInterpolation(progress);

        // calculate width and height
        float currentWidth = startRect.width() + widthDelta * interpolatedValue;
        float currentHeight = startRect.height() + heightDelta * interpolatedValue;

        // calculate center
        float centerX = startRect.centerX() + centerXDelta * interpolatedValue;
        float centerY = startRect.centerY() + centerYDelta * interpolatedValue;

        // calculate the left-top corner coordinates
        float left = centerX - (currentWidth / 2.0f);
        // Example: start 0,0,400,200, end 100,50,300,150 and value 0.5 give size 300x150 and
        // centre (200,100), so left 50 and top 25.
        float top = centerY - (currentHeight / 2.0f);

        // construct the rect
        rect.set(left, top, left + currentWidth, top + currentHeight);

        // The same RectF is returned and overwritten on every call; copy it to keep a value.
        return rect;
    }

    /**
     * Returns the duration of this {@code KenBurnsTransition} in milliseconds.
     */
    public long getDuration() {
        return duration;
    }
}
