/*
 * Clips the children to the largest circle centered on the canvas before drawing them. The view's
 * own background is drawn before dispatchDraw, so it is not clipped.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RoundFrameView extends FrameLayout {
    public RoundFrameView(@NonNull Context context) {
        super(context);
    }

    public RoundFrameView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        Path path = new Path();
        int centerX = canvas.getWidth() / 2;
        int centerY = canvas.getHeight() / 2;

        // A 300×200 canvas gives center (150, 100) and radius 100.
        path.addCircle(centerX, centerY, Math.min(centerX, centerY), Path.Direction.CCW);

        canvas.clipPath(path);

        super.dispatchDraw(canvas);
    }
}
