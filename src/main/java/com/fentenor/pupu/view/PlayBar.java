/*
 * Draws a horizontal progress bar: the part left of width × ratio is dimmed and the rest is plain
 * white. setRatio stores the fraction and invalidates, so the next onDraw repaints both parts.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.core.graphics.ColorUtils;

public class PlayBar extends View {
    /**
     * White blended 20% toward black, used for the filled part.
     */
    private static final int dimColor = ColorUtils.blendARGB(0xFFFFFFFF, 0xFF000000, 0.2f);
    private float ratio;

    public PlayBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // With width 200 and ratio 0.25, x 0–50 is dimmed and 50–200 is white. Each clip has its
        // own saved state, so the second clip is not intersected with the first.
        ProxyFrameLayout.applyWithSave(canvas, c -> {
            c.clipRect(0, 0, width * ratio, height);
            c.drawColor(dimColor);
        });
        ProxyFrameLayout.applyWithSave(canvas, c -> {
            c.clipRect(width * ratio, 0, width, height);
            c.drawColor(0xFFFFFFFF);
        });
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
        invalidate();
    }
}
