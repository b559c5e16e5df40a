/*
 * Zoomable image view that lays a dark colour cover over the picture with a hole cut out of it,
 * the hole's shape supplied by a subclass through configureClip. The cover is rendered once into a
 * cached bitmap on the first draw and stamped over the image on every draw.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.fentenor.pupu.R;

import app.zoom.ZoomImageView;

public abstract class CoverImageView extends ZoomImageView {

    private final Path clipPath = new Path();
    private final Paint coverPaint = new Paint();

    private Bitmap coverBitmap;
    private boolean covered;

    public CoverImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setScaleType(ImageView.ScaleType.MATRIX);
        // Requests a VM garbage collection each time one of these views is built.
        Runtime.getRuntime().gc();
    }

    protected void drawCover(Canvas canvas) {
        this.configureClip(clipPath);
        // DIFFERENCE keeps everything outside clipPath, so the colour fills the view except the
        // hole; with the default empty path it fills the whole view.
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
        canvas.drawColor(getCoverColor());
    }

    protected void configureClip(Path clipPath) {
    }

    protected int getBackageColor() {
        return getResources().getColor(R.color.bg_black);
    }

    protected int getCoverColor() {
        // Alpha 240 of 255 while covered is true, fully opaque otherwise.
        return Color.argb(covered ? 240 : 255, 34, 34, 34);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(getBackageColor());
        super.onDraw(canvas);
        if (coverBitmap == null) {
            // ARGB_4444 takes 2 bytes a pixel, so a 1080 by 1920 view costs 4,147,200 bytes.
            // Bitmap.createBitmap rejects a zero width or height, so the first draw needs a
            // laid-out view.
            coverBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_4444);
            Canvas coverBitmapCanvas = new Canvas(coverBitmap);
            // Set before drawing, so the cached cover uses alpha 240; later touch changes to
            // covered do not redraw this bitmap.
            covered = true;
            this.drawCover(coverBitmapCanvas);
        }
        canvas.drawBitmap(coverBitmap, 0, 0, coverPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            covered = true;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            covered = false;
        }
        return super.onTouchEvent(event);
    }
}
