/*
 * Draws a 270-degree arc with a round 6 dp stroke. Once start() runs a repeating animator from 0
 * to 360 degrees, the arc turns a full circle each second. Nothing is drawn before start() or
 * after the view is detached, because detaching cancels and drops the animator. The default size
 * is 48 dp square.
 */
package com.quavalin.hazukigames.components.loading.rotate;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.quavalin.hazukigames.utils.MyAnimator;

/**
 * A turning arc, drawn once start() is called.
 */
public class RotateLoading extends View {
    private static final float SWEEP = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float density;
    private ValueAnimator animator;
    private float angle;

    public RotateLoading(Context context) {
        this(context, null);
    }

    public RotateLoading(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * density);
        paint.setColor(Color.WHITE);
    }

    public void setLoadingColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void start() {
        // Does nothing while the animator runs, so repeated calls keep one animator.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = MyAnimator.repeat(360f, 1000, new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                angle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A square default; the parent can still impose other sizes through the specs.
        int size = (int) (48 * density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        // The stroke is centred on the path, so the radius is cut by half the stroke width to keep
        // the arc inside the view; e.g. 48x48 at density 1 gives 24 - 3 = 21.
        float half = paint.getStrokeWidth() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f - half;
        if (radius <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // angle sets where the arc starts, in degrees clockwise from the 3 o'clock position; the
        // sweep stays fixed, so the gap turns with it.
        canvas.drawArc(arcRect, angle, SWEEP, false, paint);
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
