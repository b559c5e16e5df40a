/*
 * Custom view that paints one of three flat pictures, chosen by mode: a toolbar strip with two
 * short grey bars at its right edge, a book with a coloured spine at the left and bars on both
 * edges, or a page filled with a left-to-right shadow gradient. setBook, setPage and reset change
 * the mode and background colour and then post a redraw, and onDraw branches on the mode.
 * onMeasure must run before a useful draw, because it sets the size, the bar length and the spine
 * and page rectangles that the draw helpers read.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class BookPageView extends View {

    private static final int MODE_BOOK = 1;
    private static final int MODE_PAGE = 2;
    private static final int MODE_TOOLBAR = 3;
    /**
     * Starts as MODE_TOOLBAR, while backgroundColor stays 0, a fully transparent colour, until
     * reset, setBook or setPage assigns it.
     */
    private int mode = BookPageView.MODE_TOOLBAR;


    private final int defaultBackgroundColor;
    private int spineColor = Color.parseColor("#ff0000");
    private int backgroundColor;
    private final int lineColor = Color.parseColor("#999999");

    /**
     * Spine width in dp until initPaints multiplies it by the screen density; from then on it
     * holds pixels.
     */
    private int bookWidth = 4;

    /**
     * Placeholder until onMeasure sets it to 15.6% of the view height.
     */
    private int lineLength = 100;

    private int lineStrokeWidth = 5;

    private int viewWidth;
    private int viewHeight;

    private int shadowColor = Color.argb(51, 0, 0, 0);
    private Paint spinePaint = new Paint();

    private Paint shadowPaint = new Paint();
    private Paint linePaint = new Paint();
    private RectF bookRect = new RectF();

    private Path pagePath = new Path();

    private Paint gradientPaint = new Paint();
    private LinearGradient shadowGradient;
    private RectF viewRect = new RectF();

    public BookPageView(Context context) {
        this(context, null);
    }

    public BookPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultBackgroundColor = Color.parseColor("#181818");
        // Horizontal gradient over the first 30 raw pixels, not scaled by density, from black at
        // alpha 13 to black at alpha 51; CLAMP keeps alpha 51 for every x past 30.
        shadowGradient = new LinearGradient(0, 0, 30, 0, new int[]{Color.argb(13, 0, 0, 0),
                Color.argb(51, 0, 0, 0)}, new float[]{0f, 1f},
                Shader.TileMode.CLAMP);
        initPaints();
    }

    private void drawPage(Canvas canvas) {
        pagePath.reset();
        pagePath.addRect(viewRect, Path.Direction.CCW);
        canvas.drawPath(pagePath, gradientPaint);
    }

    private void drawSpine(Canvas canvas) {
        spinePaint.setColor(spineColor);
        canvas.drawRect(bookRect, spinePaint);
        // The shadow paint is black at alpha 51 of 255, about 20%, so this second fill darkens the
        // spine colour drawn just before it.
        canvas.drawRect(bookRect, shadowPaint);
    }

    private void drawLeftLines(Canvas canvas) {
        // The bars are centred on a quarter and three quarters of the height. At density 2.75 and
        // a height of 200 px, bookWidth is 11, the stroke 13 and lineLength 31, so startX is 11 -
        // 4 = 7 and the top bar runs from y 35 to 66.
        int startX = bookWidth - (lineStrokeWidth / 3);
        int startYTop = viewHeight / 4 - lineLength / 2;
        int startYbottom = viewHeight * 3 / 4 - lineLength / 2;
        drawVerticalLine(canvas, startX, startYTop);
        drawVerticalLine(canvas, startX, startYbottom);
    }

    private void drawRightLines(Canvas canvas) {
        // The bar's centre lies a third of the stroke past the right edge, so only part of the
        // stroke's width falls inside the view's bounds.
        int startX = viewWidth + (lineStrokeWidth / 3);
        int startYTop = viewHeight / 4 - lineLength / 2;
        int startYbottom = viewHeight * 3 / 4 - lineLength / 2;
        drawVerticalLine(canvas, startX, startYTop);
        drawVerticalLine(canvas, startX, startYbottom);
    }

    private void drawVerticalLine(Canvas canvas, int startX, int startY) {
        canvas.drawLine(startX, startY, startX, startY + lineLength, linePaint);
    }

    private void initPaints() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The compound assignment casts the float product back to int and drops the fraction: at
        // density 2.75, 4 becomes 11 and 5 (13.75) becomes 13. initPaints runs once, from the
        // constructor, so the scaling is applied once.
        bookWidth *= dm.density;
        lineStrokeWidth *= dm.density;
        spinePaint.setAntiAlias(true);
        spinePaint.setStyle(Paint.Style.FILL);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setStyle(Paint.Style.FILL);
        shadowPaint.setColor(shadowColor);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(lineStrokeWidth);
        linePaint.setColor(lineColor);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        gradientPaint.setShader(shadowGradient);
    }

    public void reset() {
        mode = MODE_TOOLBAR;
        backgroundColor = defaultBackgroundColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        if (mode == MODE_BOOK) {
            drawLeftLines(canvas);
            drawRightLines(canvas);
            // The spine is drawn after the bars, so it paints over any part of the left bars that
            // falls inside bookRect.
            drawSpine(canvas);
        } else if (mode == MODE_PAGE) {
            drawPage(canvas);
        } else if (mode == MODE_TOOLBAR) {
            drawRightLines(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes the spec sizes as given rather than the measured size, so with an AT_MOST or
        // UNSPECIFIED spec these hold the offered limits.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        lineLength = (int) (0.156f * viewHeight);
        bookRect.set(0, 0, bookWidth, viewHeight);
        viewRect.set(0, 0, viewWidth, viewHeight);
    }

    /**
     * Sets the View's own background, not the backgroundColor field; onDraw's drawColor paints
     * over it wherever backgroundColor is opaque.
     */
    @Override
    public void setBackgroundColor(int color) {
        super.setBackgroundColor(color);
    }

    /**
     * Always restores the default dark background, whatever setPage chose before.
     */
    public void setBook(int spineColor) {
        this.mode = MODE_BOOK;
        this.spineColor = spineColor;
        this.backgroundColor = defaultBackgroundColor;
        postInvalidate();
    }

    /**
     * Unlike setBook, the colour passed here becomes the background behind the page gradient.
     */
    public void setPage(int color) {
        this.mode = MODE_PAGE;
        this.backgroundColor = color;
        postInvalidate();
    }
}
