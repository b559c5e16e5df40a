/*
 * Acts as a freehand drawing surface. Each ACTION_DOWN starts a new Path and calls the touch-start
 * listener. Every other event adds a straight line to the last path. onDraw strokes all paths with
 * a 6 dp round-capped paint. getInput hands out the live list of paths, and clear empties it.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TouchView extends View {
    private final Paint paint;
    /**
     * This starts as an immutable empty list and is replaced with a LinkedList on a down whenever
     * it is empty, including after clear. A list taken earlier from getInput then stops receiving
     * new strokes.
     */
    private List<Path> paths = Collections.emptyList();
    /**
     * A no-op default lets onTouchEvent call run() without a null check.
     */
    private Runnable touchStartListener = () -> {
    };

    public TouchView(final Context context,
                     @Nullable final AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(UiUtils.getColorCompat(context, R.color.black_80000000));
        paint.setStyle(Paint.Style.STROKE);
        final float strokeWidth = UiUtils.dpToPx(context, 6);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A corner radius equal to the stroke width rounds the joints between the short line
        // segments of each stroke.
        paint.setPathEffect(new CornerPathEffect(strokeWidth));
    }

    public void clear() {
        paths.clear();
        invalidate();
    }

    public List<Path> getInput() {
        return paths;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : paths) {
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final float touchX = event.getX();
        final float touchY = event.getY();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Start a new path on ACTION_DOWN, extend the last one otherwise
            final Path path = new Path();
            path.moveTo(touchX, touchY);
            // An add is impossible on the immutable empty list, so a fresh list is created first.
            if (paths.isEmpty()) {
                paths = new LinkedList<>();
            }
            paths.add(path);

            touchStartListener.run();
        } else {
            final List<Path> paths = this.paths;
            if (!paths.isEmpty()) {
                // Move, up and any other non-down events extend the last stroke; events that
                // arrive before any down are dropped.
                paths.get(paths.size() - 1).lineTo(touchX, touchY);
            }
        }
        invalidate();
        return true;
    }

    public void setOnTouchStart(final Runnable touchStartListener) {
        this.touchStartListener = touchStartListener;
    }
}
