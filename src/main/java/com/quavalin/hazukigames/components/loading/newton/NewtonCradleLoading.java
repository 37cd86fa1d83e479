/*
 * Draws five balls on strings that hang from the top edge. After start(), a repeating animator
 * moves phase from 0 to 1 every 1200 ms, and onDraw turns it into swing angles. During the first
 * half of a cycle the leftmost ball swings out to 30 degrees and back, during the second half the
 * rightmost one does, and the middle three hang still. The default size is 120 x 40 dp, and
 * detaching from the window cancels the animator.
 */
package com.quavalin.hazukigames.components.loading.newton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quavalin.hazukigames.utils.MyAnimator;

/**
 * Five balls in a row hanging from strings; the left one swings out and back, then the right
 * one, over and over, once start() is called.
 */
public class NewtonCradleLoading extends View {
    private static final int BALLS = 5;
    private static final float MAX_ANGLE = 30f;

    private final Paint ballPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint stringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ValueAnimator animator;
    /** 0..1: the first half moves the left ball, the second half the right one. */
    private float phase;

    public NewtonCradleLoading(Context context) {
        this(context, null);
    }

    public NewtonCradleLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        ballPaint.setStyle(Paint.Style.FILL);
        // Strings are one dp wide.
        stringPaint.setStrokeWidth(density);
        setLoadingColor(Color.WHITE);
    }

    public void setLoadingColor(int color) {
        ballPaint.setColor(color);
        stringPaint.setColor(color);
        invalidate();
    }

    public void start() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = MyAnimator.repeat(1f, 1200, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps the default size unless the parent's spec limits or fixes it.
        setMeasuredDimension(resolveSize((int) (120 * density), widthMeasureSpec),
                resolveSize((int) (40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // leave room on both sides for the swinging balls
        float r = Math.min(h / 4f, w / 18f);
        // A view with no size has nothing to draw.
        if (r <= 0) {
            return;
        }
        // The ball's centre hangs r above the bottom edge, so at rest the ball touches it.
        float length = h - r;
        // Pivots are 2r apart so the balls touch, and the row of five is centred; e.g. w = 180 and
        // r = 10 put the first pivot at 90 - 40 = 50.
        float startX = w / 2f - (BALLS - 1) * r;
        // Each half of the cycle maps to 0..1, and sin turns that into an out-and-back swing; e.g.
        // phase 0.125 gives sin(pi/4) ≈ 0.71, about 21 degrees.
        double swing = Math.sin(Math.PI * ((phase % 0.5f) / 0.5f));
        float angle = (float) Math.toRadians(MAX_ANGLE * swing);
        for (int i = 0; i < BALLS; i++) {
            float pivotX = startX + i * 2 * r;
            float a = 0f;
            // The left ball swings to the left (negative angle) and the right ball to the right.
            if (i == 0 && phase < 0.5f) {
                a = -angle;
            } else if (i == BALLS - 1 && phase >= 0.5f) {
                a = angle;
            }
            // Puts the ball at the string's end, turned by a from straight down.
            float x = pivotX + length * (float) Math.sin(a);
            float y = length * (float) Math.cos(a);
            canvas.drawLine(pivotX, 0, x, y, stringPaint);
            canvas.drawCircle(x, y, r, ballPaint);
        }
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
