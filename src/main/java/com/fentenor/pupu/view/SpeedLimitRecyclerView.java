/*
 * Caps fling velocity on each axis at eight times the scaled touch slop, in either direction,
 * before the normal fling.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class SpeedLimitRecyclerView extends RecyclerView {
    private final int maxFlingVelocity;

    public SpeedLimitRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        maxFlingVelocity = ViewConfiguration.get(context).getScaledTouchSlop() << 3;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        int clampX = clamp(velocityX, maxFlingVelocity);
        int clampY = clamp(velocityY, maxFlingVelocity);
        return super.fling(clampX, clampY);
    }

    /**
     * A slop of 24 gives a cap of 192, so -5000 becomes -192 and 100 stays 100.
     */
    private static int clamp(int v, int max) {
        int positive = Math.min(v, max);
        return Math.max(positive, -max);
    }
}
