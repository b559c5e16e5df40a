/*
 * Draws a filled shape with a soft shadow: a rectangle whose top edge is a rounded hump peaking at
 * the horizontal centre. The fill colour comes from a styled attribute read once in the
 * constructor. onLayout rebuilds the shared path whenever the bounds change, and onDraw only
 * paints that path.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.StyleableAttrs;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

public class HomePackageBgView extends View {

    private final Paint paint;
    private final Path path = new Path();


    public HomePackageBgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Reads attribute index 0 of StyleableAttrs.HomePackageBgView as the fill colour; if it is
        // absent, the default 0 gives a fully transparent fill.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs,
                StyleableAttrs.HomePackageBgView,
                0, 0);
        int shadowColor = a.getColor(0, 0);
        a.recycle();


        Paint shadowPaint = new Paint();
        ObjectUtil.also(shadowPaint, it -> {
            it.setAntiAlias(true);
            it.setColor(shadowColor);
            it.setStyle(Paint.Style.FILL);
            // The blur radius is 12dp and the vertical offset is -1dp, so the shadow leans
            // slightly upward; the shadow colour is black at alpha 0x66.
            it.setShadowLayer(UiUtils.dpToPx(context, 12),
                    0,
                    UiUtils.dpToPx(context,-1),
                    0x66000000);
        });
        paint = shadowPaint;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The path is kept between layouts and rebuilt only when the bounds actually change.
        if (changed) {
            int width = right - left;
            int height = bottom - top;

            path.reset();
            // Example with width 200 and height 100: the path starts at (100,0), curves right to
            // (200,38.2), runs down to both bottom corners, rises to (0,38.2) and curves back to
            // (100,0). width / 2 is integer division.
            path.moveTo(width / 2, 0f);
            // curve to right
            path.cubicTo(width * 0.6f, 0f,
                    width * 0.8f, height * 0.2f,
                    (float) width, height * 0.382f);
            path.lineTo((float) width, (float) height);
            path.lineTo(0f, (float) height);
            path.lineTo(0f, height * .382f);
            // curve to left
            path.cubicTo(width * 0.2f, height * 0.2f,
                    width * 0.4f, 0f,
                    width / 2, 0f);

            path.close();
        }
    }

}
