/*
 * Shows a single bitmap, first scaled to cover a target size, then panned, pinched and double-tap
 * zoomed through an image matrix. A new BitmapDrawable given to setImageDrawable goes to
 * fitBitmap. That resets the matrix and calls setupGestures, which reads the drawable size and
 * attaches the touch listener and gesture detector. Each zoom or pan edits imageMatrix and pushes
 * it with setImageMatrix. clampTranslation, also run on every frame change, keeps image edges at
 * or beyond the view edges and centers an axis where the image is smaller.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fentenor.pupu.R;

public class ScaleImageView extends FrescoImageView {
    private GestureDetector gestureDetector;
    private Matrix imageMatrix;
    /**
     * Shared buffer for getMatrixValue; each read overwrites it.
     */
    private final float[] matrixValues = new float[9];
    private int drawableHeight;
    private int drawableWidth;

    // 捏合
    private float lastPinchDistance;

    // 缩放
    private float currentScale = 1.0f;
    /**
     * The matrix scale a double tap returns to; fitBitmap sets it to 1.
     */
    private float baseScale;
    private float maxScale = 2.0f;

    private Bitmap fittedBitmap;
    private View.OnClickListener clickListener;
    private int viewWidth;
    private int viewHeight;
    private int lastTouchX;
    private int lastTouchY;

    /**
     * The listener always returns false, so the view's own touch handling still gets every event.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        private boolean pinching;

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (gestureDetector != null) {
                if (gestureDetector.onTouchEvent(event)) {
                    // When the detector reports an event handled, pan and pinch are skipped for
                    // it.
                    return false;
                }
            }

            int count = event.getPointerCount();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                case MotionEvent.ACTION_POINTER_2_DOWN:
                    // A second finger records the starting pinch distance and enters pinch mode. A
                    // single finger records the pan anchor.
                    if (count >= 2) {
                        lastPinchDistance = pointDistance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                        pinching = true;
                    } else {
                        lastTouchX = ((int) event.getX());
                        lastTouchY = (int) event.getY();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                case MotionEvent.ACTION_POINTER_2_UP:
                    // getPointerCount still counts the finger being lifted, so lifting one of two
                    // fingers keeps pinch mode. It ends only when the last finger lifts.
                    if (event.getPointerCount() <= 1) {
                        pinching = false;
                    }
                    return false;
                default:
                    return false;
            }

            if (count >= 2 && pinching) {
                float newDistance = pointDistance(event.getX(0), event.getX(1), event.getY(0), event.getY(1));
                // The distance change is divided by the view diagonal and squared into a factor,
                // applied about the view center. Diagonal 1000 and fingers 50 px further apart
                // give delta 0.05 and scale 1.1025.
                float delta = (newDistance - lastPinchDistance) / viewDiagonal();
                lastPinchDistance = newDistance;
                float scale = 1.0f + delta;
                scale *= scale;
                zoomBy(scale, viewWidth / 2, viewHeight / 2);
                clampTranslation();
            } else if (!pinching) {
                // DOWN events also reach this pan step, with zero delta because the anchor was
                // just set.
                int deltaX = (int) event.getX() - lastTouchX;
                int deltaY = (int) event.getY() - lastTouchY;
                lastTouchX = ((int) event.getX());
                lastTouchY = (int) event.getY();
                // The matrix is in the view's own coordinates, so its bounds start at 0.
                int left = 0;
                int right = getWidth() + left;
                int top = 0;
                int bottom = getHeight() + top;
                // Each axis shortens the step so an edge stops at the view boundary. With
                // translateX -50, a drag of +80 becomes +50 and leaves the left edge at 0. A drag
                // toward a side already at its limit becomes 0.
                if (getTranslateX() >= left && deltaX > 0) {
                    deltaX = 0;
                } else if (getTranslateX() + deltaX > left && deltaX > 0) {
                    deltaX = left - (int) getTranslateX(); //新的边界
                }
                int scaledWidth = (int) (drawableWidth * getScale());
                if (getTranslateX() + scaledWidth + deltaX < right && deltaX < 0) {
                    deltaX = right - (int) (scaledWidth + getTranslateX()); //新的边界
                } else if (getTranslateX() + scaledWidth <= right && deltaX < 0) {
                    deltaX = 0;
                }
                if (getTranslateY() >= top && deltaY > 0) {
                    deltaY = 0;
                } else if (getTranslateY() + deltaY > top && deltaY > 0) {
                    deltaY = top - (int) getTranslateY(); //新的边界
                }
                int scaledHeight = (int) (drawableHeight * getScale());
                if (getTranslateY() + scaledHeight + deltaY < bottom && deltaY < 0) {
                    deltaY = bottom - (int) (scaledHeight + getTranslateY()); //新的边界
                } else if (getTranslateY() + scaledHeight <= bottom && deltaY < 0) {
                    deltaY = 0;
                }

                imageMatrix.postTranslate(deltaX, deltaY);
                setImageMatrix(imageMatrix);
            }
            return false;
        }
    };

    private float viewDiagonal() {
        return (float) Math.sqrt(viewWidth * viewWidth + viewHeight * viewHeight);
    }

    private float pointDistance(float x1, float x2, float y1, float y2) {
        float x = x1 - x2;
        float y = y1 - y2;
        return (float) Math.sqrt(x * x + y * y);
    }

    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageMatrix = new Matrix();
    }

    public void fitBitmap(Bitmap bitmap, Point size) {
        if (bitmap == null) throw new NullPointerException("bitmap is null");

        if (size == null) {
            size = new Point();
            size.x = getWidth();
            size.y = getHeight();
        }

        // Cover fit takes the larger axis factor, so the bitmap fills the size on both axes and
        // overflows on one. A 400×300 bitmap into 800×400 gives factors 2 and 1.33, producing an
        // 800×600 copy. A null size falls back to the view's current size.
        float fw = size.x * 1f / bitmap.getWidth();
        float fh = size.y * 1f / bitmap.getHeight();
        if (fw > fh) {
            currentScale = fw;
        } else {
            currentScale = fh;
        }

        // The bitmap itself is resized below, so the matrix shows it at cover size at scale 1.
        baseScale = 1f;
        // A new bitmap starts unzoomed and unpanned.
        imageMatrix.reset();
        setImageMatrix(imageMatrix);
        Matrix m = new Matrix();
        m.postScale(currentScale, currentScale);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        fittedBitmap = bitmap;
        setImageBitmap(bitmap);
        // Must follow setImageBitmap, because it reads the new drawable's size for the pan bounds.
        setupGestures();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The size is stored before super.setFrame, so clampTranslation and later zooms use it.
        viewWidth = r - l;
        viewHeight = b - t;
        clampTranslation();

        return super.setFrame(l, t, r, b);
    }

    public void clampTranslation() {
        // Returns while the matrix is still unset, before the constructor body assigns it.
        if (imageMatrix == null) return;
        int scaledWidth = (int) (drawableWidth * getScale());
        int scaledHeight = (int) (drawableHeight * getScale());
        // The right edge is pinned to the view's right, then the left edge to 0, then a narrower
        // image is centered. View 1000 with scaled width 600 and translate -30 becomes 400, then
        // 0, then 200.
        if (getTranslateX() < -(scaledWidth - viewWidth)) {
            imageMatrix.postTranslate(-(getTranslateX() + scaledWidth - viewWidth),
                    0f);
        }
        if (getTranslateX() > 0f) {
            imageMatrix.postTranslate(-getTranslateX(), 0f);
        }
        if (getTranslateY() < -(scaledHeight - viewHeight)) {
            imageMatrix.postTranslate(0f, -(getTranslateY() + scaledHeight - viewHeight));
        }
        if (getTranslateY() > 0f) {
            imageMatrix.postTranslate(0f, -getTranslateY());
        }

        if (scaledWidth < viewWidth) {
            imageMatrix.postTranslate((viewWidth - scaledWidth) / 2, 0f);
        }
        if (scaledHeight < viewHeight) {
            imageMatrix.postTranslate(0f, (viewHeight - scaledHeight) / 2);
        }

        setImageMatrix(imageMatrix);
    }

    protected float getMatrixValue(Matrix matrix, int valueIndex) {
        matrix.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    /**
     * 初始化手势相关
     */
    public void setupGestures() {
        // With the MATRIX scale type, the view draws through whatever is passed to setImageMatrix.
        setScaleType(ImageView.ScaleType.MATRIX);
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawableWidth = drawable.getIntrinsicWidth();
            drawableHeight = drawable.getIntrinsicHeight();

            setOnTouchListener(touchListener);
        }

        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            // 双击缩放
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                doubleTapZoom((int) e.getX(), (int) e.getY());
                clampTranslation();
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return super.onSingleTapUp(e);
            }
        });
    }

    /**
     * 双击缩放
     */
    protected void doubleTapZoom(int x, int y) {
        // More than 0.1 above base zooms back to base; otherwise it zooms to maxScale. The factor
        // is target over current, so the matrix lands on the target: scale 1 takes factor 2, and
        // scale 2 takes factor 0.5.
        if (baseScale != getScale() && getScale() - baseScale > 0.1f) {
            zoomBy(baseScale / getScale(), x, y);
        } else {
            zoomBy(maxScale / getScale(), x, y);
        }
    }

    public void zoomBy(float scale, int originX, int originY) {
        // postScale scales about the matrix origin. The next translate returns the view center to
        // itself, and the last two move the point at (originX, originY) to the view center. With
        // width 1000, scale 2 and originX 700, that point goes 1400, then 900, then 500. Pinch
        // passes the center, so those last shifts are zero.
        currentScale *= scale;
        imageMatrix.postScale(scale, scale);
        imageMatrix.postTranslate(-(viewWidth * scale - viewWidth) / 2, -(viewHeight * scale - viewHeight) / 2);
        imageMatrix.postTranslate(-(originX - viewWidth / 2) * scale, 0f);
        imageMatrix.postTranslate(0f, -(originY - viewHeight / 2) * scale);
        setImageMatrix(imageMatrix);
    }

    public View.OnTouchListener getOnTouchListener() {
        return touchListener;
    }

    protected float getScale() {
        // zoomBy scales both axes equally, so the x entry stands for both.
        return getMatrixValue(imageMatrix, Matrix.MSCALE_X);
    }

    public float getTranslateX() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_X);
    }

    protected float getTranslateY() {
        return getMatrixValue(imageMatrix, Matrix.MTRANS_Y);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        // Null or recycled bitmaps are ignored, and the current image stays.
        if (bm != null && !bm.isRecycled()) {
            super.setImageBitmap(bm);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The already-fitted bitmap passes straight through, so it is not fitted again. Any
            // other bitmap is fitted to the card image dimensions.
            if (bitmap == fittedBitmap) {
                super.setImageDrawable(drawable);
            } else {
                Point size = new Point();
                size.x = (int) getContext().getResources().getDimension(R.dimen.card_image_width);
                size.y = (int) getContext().getResources().getDimension(R.dimen.card_image_height);
                fitBitmap(bitmap, size);
            }
        } else {
            // Non-bitmap drawables get no fitting and no gesture setup.
            super.setImageDrawable(drawable);
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Also kept here, but only the view's own click handling calls it, once per tap (a
        // Fresco image never sets up the gesture detector).
        clickListener = l;
    }
}
