/*
 * Draws three rings behind the children of a RelativeLayout. The rings are centred, grow from
 * nothing to the distance of a corner, and fade as they grow. startRippleAnimation() starts a
 * repeating animator that moves phase from 0 to 1 every 3000 ms and redraws on each step.
 * dispatchDraw turns phase into each ring's radius and alpha, and detaching from the window
 * cancels the animator.
 */
package com.quavalin.hazukigames.components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.quavalin.hazukigames.utils.MyAnimator;

/**
 * A RelativeLayout that draws rings growing from its centre and fading, behind its children.
 */
public class RippleBackground extends RelativeLayout {
    private static final int RIPPLE_COUNT = 3;
    private static final long DURATION = 3000;
    private static final float START_ALPHA = 0.6f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = 0xFF0099CC;
    private ValueAnimator animator;
    private float phase;

    public RippleBackground(Context context) {
        this(context, null);
    }

    public RippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        invalidate();
    }

    public void startRippleAnimation() {
        // A running animator is kept, so repeated calls don't stack animations.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = MyAnimator.repeat(1f, DURATION, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (animator != null && animator.isRunning()) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            // Half the diagonal, so a ring at full phase reaches the corners; e.g. a 300x400 view
            // gives 250.
            float maxRadius = (float) Math.hypot(cx, cy);
            int baseAlpha = Color.alpha(rippleColor);
            for (int i = 0; i < RIPPLE_COUNT; i++) {
                // each ring is a third of a cycle behind the previous one
                float p = (phase + (float) i / RIPPLE_COUNT) % 1f;
                paint.setColor(rippleColor);
                // Alpha falls in a straight line as the ring grows: with an opaque colour (255) a
                // ring at p = 0.5 gets 255 * 0.6 * 0.5 = 76.
                paint.setAlpha((int) (baseAlpha * START_ALPHA * (1f - p)));
                canvas.drawCircle(cx, cy, maxRadius * p, paint);
            }
        }
        // Children are drawn after the rings so they sit on top of them.
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }
}
