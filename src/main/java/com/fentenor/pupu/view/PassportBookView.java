/*
 * Draws a passport-like book backdrop with a spine and shadow. onMeasure records the raw spec
 * sizes, and onLayout derives the content rectangle from them and reports it through
 * LayoutListener. onDraw then runs a fixed sequence that shares one Paint and one spinePath across
 * steps: left edge, then a save plus a clip excluding the book outline, background, spine, page,
 * and a restore that undoes the clip. Every draw after clipOutsideBook only affects pixels outside
 * clipPath.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.fentenor.pupu.R;

public class PassportBookView extends View {
    private Paint paint;
    private int viewWidth, viewHeight;
    /**
     * In dp until initPaints multiplies it by density; for example, density 3 gives 48px.
     */
    private int bottomInset = 16; // 底部内缩距离
    /**
     * Converted from dp to px in initPaints, like bottomInset.
     */
    private int shadowRadius = 5; // 阴影半径
    /**
     * Scratch path reused by drawSpine, drawPageBackground and drawLeftGradient within each frame.
     */
    private Path spinePath = new Path(); // 书脊
    private int bookLeftColor = Color.parseColor("#fbfaf9"); // book左侧颜色
    /**
     * drawLeftBookEdge draws only when this is true.
     */
    private boolean isShowLeftPageStyle = false;
    private int cornerRadius; // 圆角半径
    private Path clipPath = new Path();
    private int spineWidth;
    private int contentLeft;
    private int contentTop;
    private int contentRight;
    private int contentBottom;
    private int contentWidth;
    private int contentHeight;
    private float density;

    private LayoutListener layoutListener;
    public interface LayoutListener {
        void onLayoutChanged(int left, int top, int width, int height);
    }

    public void setBookLeftColor(int color) {
        this.bookLeftColor = color;
    }

    private void updateClipPath() {
        int l = 0;
        // The book outline spans from x=0 to 94% of the width plus 8dp; for example, width 1000 at
        // density 2 gives r=956.
        int r = (int) (viewWidth * 0.94f + 8 * density);
        int t = 0;
        int b = viewHeight - bottomInset;

        clipPath.reset();

        RectF rectF = new RectF(l, t, r, b);
        // The radii are x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the right-hand corners are rounded.
        float[] radii = new float[] {
                0, 0,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0
        };
        clipPath.addRoundRect(rectF, radii, Path.Direction.CCW);
    }

    public PassportBookView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    private void drawSpine(Canvas canvas) {
        // Without the left page style the spine fill starts at contentLeft instead of 0.
        int spineStartX = isShowLeftPageStyle ? 0 : contentLeft;
        // 书本内部
        int innerX = (int) (0.94f * viewWidth + 13 * density);
        // Example with width 1000 at density 2: the spine edge is at x=940 and the inner edge at
        // innerX=966 with innerY=6. The polygon slants from 940 at the top to 966, runs down, and
        // slants back to 940 at the bottom inset.
        int innerY = (int) (3 * density);
        // 填充阴影
        spinePath.moveTo(spineStartX, 0);
        spinePath.lineTo(0.94f * viewWidth, 0);
        spinePath.lineTo(innerX, innerY);
        spinePath.lineTo(innerX,
                viewHeight - bottomInset - innerY);
        spinePath.lineTo(0.94f * viewWidth,
                viewHeight - bottomInset);
        spinePath.lineTo(spineStartX,
                viewHeight - bottomInset);
        spinePath.close();

        // 绘制阴影，使用单独的path
        // 阴影
        Path shadowPath = new Path();
        RectF shadowRectF = new RectF();
        // The shadow strip is spineWidth wide and centred on innerX, and extends 1dp beyond the
        // spine vertically.
        shadowRectF.set(innerX - spineWidth / 2,
                innerY - 1 * density,
                innerX + spineWidth / 2,
                viewHeight - bottomInset - innerY + 1 * density);
        float[] radii = new float[] {
                0, 0,
                spineWidth, spineWidth,
                spineWidth, spineWidth,
                0, 0
        };
        shadowPath.addRoundRect(shadowRectF, radii, Path.Direction.CCW);
        paint.setColor(Color.parseColor("#bab3a6"));
        paint.setStyle(Paint.Style.FILL);
        // Shadow layers on filled shapes depend on the software layer set in initPaints. The
        // shapes are drawn once in a flat colour with the shadow, and the shadow layer is cleared
        // before the gradient pass repaints the same shapes, so only the shadow remains outside
        // them.
        paint.setShadowLayer(shadowRadius, 0, shadowRadius, Color.parseColor("#000000"));
        canvas.drawPath(shadowPath, paint);
        canvas.drawPath(spinePath, paint);
        paint.clearShadowLayer();

        // 填充渐变，用书脊形状，不会超出书脊
        LinearGradient spineGradient =
                new LinearGradient(
                        0,
                        0,
                        0,
                        viewHeight - innerY - bottomInset,
                        new int[] {
                                Color.parseColor("#dcd8d2"),
                                Color.parseColor("#bab3a6"),
                                Color.parseColor("#bab3a6"),
                                Color.parseColor("#6f6b63")
                        },
                        new float[] {
                                0f,
                                0.04f,
                                0.98f,
                                1f
                        },
                        Shader.TileMode.CLAMP
                );
        paint.setShader(spineGradient);
        canvas.drawPath(shadowPath, paint);
        canvas.drawPath(spinePath, paint);
        paint.setShader(null);
    }

    // 绘制白色书本，圆角
    private void drawPageBackground(Canvas canvas) {
        int pageStartPx = contentLeft;
        // This local spineWidth holds contentRight and hides the field of the same name.
        int spineWidth = contentRight;
        int b = contentBottom;
        spinePath.reset();
        RectF rectF = new RectF(pageStartPx, 0, spineWidth, b);
        float[] radii = new float[] {
                0, 0,
                cornerRadius, cornerRadius,
                cornerRadius, cornerRadius,
                0, 0
        };

        spinePath.addRoundRect(rectF, radii, Path.Direction.CCW);
        // reset clears any style, shader or shadow left by earlier steps, so antialiasing is
        // turned back on explicitly.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#fbfaf9"));
        canvas.drawPath(spinePath, paint);
    }
    // 绘制左侧book边
    private void drawLeftBookEdge(Canvas canvas) {
        if (!isShowLeftPageStyle) {
            return;
        }
        int pageStartPx = contentLeft;
        int bottom = contentBottom;
        // Fills the strip left of contentLeft with bookLeftColor, then overlays the darkening
        // gradient.
        RectF rectF = new RectF(0, 0, pageStartPx, bottom);
        paint.reset();
        paint.setColor(bookLeftColor);
        canvas.drawRect(rectF, paint);

        drawLeftGradient(canvas);
    }

    private void drawLeftGradient(Canvas canvas) {
        int start = contentLeft;
        int end = viewHeight - bottomInset;
        spinePath.reset();
        // The horizontal gradient runs from alpha 13 to alpha 51 black over the first 30px; CLAMP
        // keeps alpha 51 beyond that.
        LinearGradient leftGradient =
                new LinearGradient(
                        0,
                        0,
                        30,
                        0,
                        new int[] {
                                Color.argb(13, 0, 0, 0),
                                Color.argb(51, 0, 0, 0)
                        },
                        new float[] {
                                0f,
                                1f
                        },
                        Shader.TileMode.CLAMP
                );


        paint.reset();
        paint.setShader(leftGradient);
        RectF rectF = new RectF(0, 0, start, end);
        spinePath.addRect(rectF, Path.Direction.CCW);
        canvas.drawPath(spinePath, paint);
        paint.setShader(null);

    }

    // 剪裁外侧带渐变的书本
    private void clipOutsideBook(Canvas canvas) {
        // The save here is matched by the restore at the end of onDraw; without it the clip would
        // persist on the canvas.
        canvas.save();
        canvas.clipPath(clipPath, Region.Op.DIFFERENCE);
    }

    private void drawBackground(Canvas canvas) {
        // 底色
        int shadowSpace = (int) (8 * density);
        paint.setColor(getResources().getColor(R.color.bg_black));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new Rect(shadowSpace, 0, viewWidth, viewHeight), paint);
    }

    private void initPaints() {
        // Software rendering is needed for the shadow layers drawn in drawSpine.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        this.density = getResources().getDisplayMetrics().density;
        // 按屏幕密度换算
        shadowRadius *= density;
        bottomInset *= density;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0xff000000);
        paint.setStyle(Paint.Style.FILL);

        // 圆角
        cornerRadius = (int) (12 * density);
        // 书脊
        spineWidth = (int) (10 * density);
    }

    private void notifyLayoutChanged() {
        if (layoutListener != null) {
            // Recomputes the same bounds as onLayout. Example with width 1000 at density 2 and
            // height 500: left 20, top 0, width 956-20=936, height 500-32=468.
            int l = (int) (10 * density);
            int r = (int) (0.94f * viewWidth + 8 * density);
            int b = viewHeight - bottomInset;
            layoutListener.onLayoutChanged(
                    l,
                    0,
                    contentWidth = (r -  l),
                    contentHeight = (b - 0)
            );
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The clip path is rebuilt each frame from the latest measured size.
        updateClipPath();
        drawLeftBookEdge(canvas);
        clipOutsideBook(canvas);
        drawBackground(canvas);
        drawSpine(canvas);
        drawPageBackground(canvas);
        canvas.restore();
    }
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // viewWidth and viewHeight were set by onMeasure earlier in the same layout pass; bounds
        // are recomputed only when they change.
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            int l = contentLeft = (int) (10 * density);
            int t = contentTop = 0;
            int r = contentRight = (int) (0.94f * viewWidth + 8 * density);
            int b = contentBottom = viewHeight - bottomInset;
            contentHeight = b - t;
            contentWidth = r - l;

            notifyLayoutChanged();
        }

    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is taken regardless of mode, so an UNSPECIFIED spec can yield 0.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    public void setLayoutListener(LayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }


    @Override
    public int getVisibility() {
        // Callers of getVisibility always see VISIBLE, whatever setVisibility last set.
        return VISIBLE;
    }
}
