/*
 * Tints a mask shape with a colour and shows it as the view's background. setColor fills a cached
 * bitmap the size of the view with the colour. It then draws the mask with DST_IN, so colour stays
 * only where the mask is opaque, and wraps the cache in a new background drawable. The mask comes
 * from the first styled attribute or from setMaskId. onDraw adds nothing of its own.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.StyleableAttrs;

public class EarthView extends View {
    private int color;
    private Bitmap maskBitmap;
    private Bitmap cacheBitmap;
    private Paint paint;
    private Canvas cacheCanvas;
    private Rect rect;
    public EarthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.EarthView, 0, 0);
        // Index 0 of the styleable array. A default of −1 means no resource was given, so the mask
        // stays null and setColor only stores the colour.
        int id = typedArray.getResourceId(0, -1);
        if (id != -1) {
            maskBitmap = BitmapFactory.decodeResource(getResources(), id);
        }
        typedArray.recycle();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setColor(int color) {
        this.color = color;
        // Before layout the width is 0, so only the colour is stored and the background is not
        // built until setColor is called again.
        if (maskBitmap != null && getWidth() > 0 && getHeight() > 0) {
            if (cacheBitmap == null) {
                // Created at the size seen on the first successful call and reused afterwards.
                cacheBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            }
            if (cacheCanvas == null) {
                cacheCanvas = new Canvas(cacheBitmap);
            }
            if (paint == null) {
                paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                // DST_IN keeps the existing colour only where the mask has alpha and clears the
                // rest.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            }
            if (rect == null) {
                rect = new Rect(0,0,getWidth(),getHeight());
            }
            cacheCanvas.drawColor(color);
            // A null source rect draws the whole mask, stretched to the view-sized rect.
            cacheCanvas.drawBitmap(maskBitmap, null, rect, paint);
            setBackground(new BitmapDrawable(getResources(), cacheBitmap));
        }
    }

    public void setMaskId(int id) {
        // Only replaces the mask; the background changes on the next successful setColor.
        maskBitmap = BitmapFactory.decodeResource(getResources(), id);
    }
}
