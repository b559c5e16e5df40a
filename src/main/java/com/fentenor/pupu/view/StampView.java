/*
 * Draws a filled rounded rectangle with a round notch cut into the middle of its left and right
 * edges. The constructor reads the colour, corner radius, notch radius and notch position from the
 * StampView attributes. onSizeChanged rebuilds outlinePath on each size change: it adds the
 * rounded rectangle, then XORs in one circle centred on each side edge. onDraw only fills that
 * cached path, and setColor changes the paint and redraws without rebuilding the shape.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;

/**
 * 圆角矩形两侧带半圆缺口的view
 */
public class StampView extends View {

    private final int cornerRadius;

    private final int notchRadius;

    /**
     * Fraction of the view height where both notch centres sit; for example 0.5 on a height of 200
     * puts them at y = 100.
     */
    private final float notchPosition;

    private final Paint paint;

    private final Path outlinePath;

    private final Path notchPath;


    public StampView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.getTheme()
                .obtainStyledAttributes(
                        attrs, R.styleable.StampView, 0, 0);
        // The indices 0 to 3 are positions in the R.styleable.StampView array, so they must follow
        // the order of the attributes declared there; a missing colour gives 0, which is fully
        // transparent.
        final int color = a.getColor(0, 0);
        cornerRadius = a.getDimensionPixelSize(1, 0);
        notchRadius = a.getDimensionPixelSize(3, 0);
        notchPosition = a.getFloat(2, 0.5f);
        a.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        outlinePath = new Path();
        notchPath = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(outlinePath, paint);
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);
        final int w = getWidth();
        // These equal the width and height arguments here, since the new size is already applied
        // when this callback runs.
        final int h = getHeight();

        // 画圆角
        outlinePath.reset();
        outlinePath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius,
                Path.Direction.CW);

        // 开始左边切
        notchPath.reset();
        notchPath.addCircle(0, h * notchPosition, notchRadius, Path.Direction.CW);
        // The circle is centred on x = 0, so its inner half is removed from the shape and its
        // outer half lies at negative x, beyond the view's left edge.
        outlinePath.op(notchPath, Path.Op.XOR);

        // 开始右切
        notchPath.reset();
        // Same cut on the right edge, with the circle centred on x = w at the same height as the
        // left notch.
        notchPath.addCircle(w, h * notchPosition, notchRadius, Path.Direction.CW);
        outlinePath.op(notchPath, Path.Op.XOR);
    }

    public void setColor(int color) {
        paint.setColor(color);
        // 强制重绘
        invalidate();
    }
}
