/*
 * Draws a filled circle, centred and as large as fits the view, under the ImageView's own drawing,
 * and uses the darker colour while the view is pressed. The padding follows a sixth of the shorter
 * side so the image sits inside the circle. Each drawable-state change redraws the view, so the
 * colour follows the touch.
 */
package com.quavalin.hazukigames.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn on a filled circle; the circle darkens while pressed.
 */
public class CircleButton extends ImageView {
    private static final int COLOR_NORMAL = 0xFF1E88E5;
    private static final int COLOR_PRESSED = 0xFF1565C0;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleButton(Context context) {
        this(context, null);
    }

    public CircleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
        setScaleType(ScaleType.CENTER_INSIDE);
        setClickable(true);
        setFocusable(true);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // keep the image inside the circle
        int pad = Math.min(w, h) / 6;
        // Checking first avoids a setPadding call, which requests a new layout, when the padding
        // already matches; e.g. a 120x90 view gets 15 px on each side.
        if (getPaddingLeft() != pad || getPaddingTop() != pad) {
            setPadding(pad, pad, pad, pad);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // onDraw reads isPressed(), so invalidating here repaints the circle in the new colour
        // when a press starts or ends.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(isPressed() ? COLOR_PRESSED : COLOR_NORMAL);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                Math.min(getWidth(), getHeight()) / 2f, circlePaint);
        // The circle is drawn before super so the image lands on top of it.
        super.onDraw(canvas);
    }
}
