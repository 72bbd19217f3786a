package com.selrorel.memorygame.splash_screen;

import android.graphics.RectF;

public final class RectUtil {
    /**
     * Returns the result rounded to {@code decimals} decimal places.
     */
    protected static float round(float what, int decimals) {
        // Example: round(1.777f, 2) scales to 177.7, rounds to 178 and returns 1.78.
        float multiplier = (float) Math.pow(10.0, decimals);

        return (float) Math.round(what * multiplier) / multiplier;
    }

    /**
     * Returns the rect's aspect ratio.
     */
    protected static float aspectRatio(RectF r) {
        // A zero height gives Infinity, or NaN for an empty rect.
        return r.width() / r.height();
    }

    /**
     * Returns {@code true} if the specified rects have equivalent aspect ratios, {@code false} otherwise.
     */
    protected static boolean isSameAspectRatio(RectF a, RectF b) {
        // Tolerance is 0.01 after rounding. For example, 1.777 and 1.78 match, while 16:9 and 4:3
        // (1.78 vs 1.33) do not.
        return Math.abs(round(aspectRatio(a), 2) - round(aspectRatio(b), 2)) <= 0.01f;
    }
}
