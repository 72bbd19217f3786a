/*
 * Animates a slow pan and zoom over the image by redrawing itself every frame. On each draw,
 * onDraw measures the view and the drawable and advances elapsedTime by the time since the last
 * frame. It starts a fresh transition from RandomTransitionGenerator on the first frame, or once
 * the current one has run its duration. It then maps the drawable onto the transition's rect for
 * that moment. Without a drawable and a view that both have nonzero sizes, only the plain
 * ImageView draw runs and no new frame is requested.
 */
package com.selrorel.memorygame.splash_screen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that pans and zooms its drawable. Each draw places the drawable on the current rect
 * of a KenBurnsTransition through the image matrix; when a transition ends the next one starts.
 */
public class KenBurnsView extends ImageView {

    /**
     * TransitionGenerator declares nothing, so the class itself is held.
     */
    private final RandomTransitionGenerator transitionGenerator = new RandomTransitionGenerator();
    /**
     * Reused on every draw rather than allocated per frame.
     */
    private final Matrix matrix = new Matrix();
    private final RectF viewportRect = new RectF();
    private final RectF drawableRect = new RectF();
    private KenBurnsTransition currentTransition;
    private long elapsedTime;
    /**
     * uptimeMillis of the previous frame, used only to add the gap to elapsedTime.
     */
    private long lastFrameTime;

    public KenBurnsView(Context context) {
        this(context, null);
    }

    public KenBurnsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KenBurnsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without the MATRIX scale type, setImageMatrix would have no effect on drawing.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0
                && getWidth() > 0 && getHeight() > 0) {
            viewportRect.set(0, 0, getWidth(), getHeight());
            drawableRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            long now = SystemClock.uptimeMillis();
            if (currentTransition == null) {
                startNewTransition();
            } else {
                // Frames at 1000 and 1016 ms add 16; any pause between draws is counted in full.
                elapsedTime += now - lastFrameTime;
            }
            lastFrameTime = now;
            // A transition lasting 5000 ms is replaced on the first frame after elapsedTime passes
            // 5000, and the new one starts from 0.
            if (elapsedTime > currentTransition.getDuration()) {
                startNewTransition();
            }
            // FILL scales x and y separately, so the drawable's bounds stretch to the exact rect.
            matrix.setRectToRect(drawableRect, currentTransition.getCurrentRect(elapsedTime),
                    Matrix.ScaleToFit.FILL);
            setImageMatrix(matrix);
            // Requests the next frame, which keeps the animation running as long as the view
            // draws.
            postInvalidateOnAnimation();
        }
        super.onDraw(canvas);
    }

    /**
     * The generator keeps the viewport it is given, so it gets copies.
     */
    private void startNewTransition() {
        currentTransition = transitionGenerator.generateTransition(new RectF(viewportRect),
                new RectF(drawableRect));
        elapsedTime = 0;
    }
}
