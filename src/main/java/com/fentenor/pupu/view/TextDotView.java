/*
 * Displays text like its parent TextViewFont and can paint a filled dot near its top-right corner.
 * onLayout computes the dot's size and position from the view's height and right padding.
 * setVisibleDot toggles it and forces a redraw.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import androidx.annotation.Nullable;
import android.util.AttributeSet;

public class TextDotView extends TextViewFont {

    private Paint dotPaint;
    private int dotRadius;
    private int dotX, dotY;

    private boolean visible;

    public TextDotView(Context context) {
        this(context, null);
    }

    public TextDotView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        dotPaint = new Paint();
        dotPaint.setColor(Color.parseColor("#db3434"));
        dotPaint.setAntiAlias(true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // The radius is 10% of the height: a height of 40 gives radius 4, and with width 100
            // and right padding 6, dotX is 86 and dotY is 14.
            dotRadius = (int) ((bottom - top) * 0.1f);
            dotX = right - left - dotRadius * 2 - getPaddingRight();
            dotY = getPaddingRight() + dotRadius * 2;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (visible) {
            // Drawn after the text, so the dot sits on top of it.
            canvas.drawCircle(dotX, dotY, dotRadius, dotPaint);
        }
    }

    /**
     * No invalidate here, so a new color appears on the next draw.
     */
    public void setDotColor(int dotColor) {
        this.dotPaint.setColor(dotColor);
    }


    public void setVisibleDot(boolean dotVisible) {
        visible = dotVisible;
        invalidate();
    }
}
