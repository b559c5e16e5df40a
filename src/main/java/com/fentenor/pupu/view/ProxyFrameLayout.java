/*
 * Extends a FrameLayout's drawing with canvas painters. Painters added with addBackground run
 * before the children inside one saved canvas state, so a clip they set, such as
 * circleClipPainter's, also limits the children. Painters added with addForeground run afterwards
 * on the restored canvas, on top of everything. The static factories build centered rings and a
 * disc, and applyWithSave isolates a painter's canvas changes.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

public class ProxyFrameLayout extends FrameLayout {
    private final List<ValueConsumer<Canvas>> backgroundPainters = new ArrayList<>();
    private final List<ValueConsumer<Canvas>> foregroundPainters = new ArrayList<>();

    public ProxyFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static ValueConsumer<Canvas> blackRingPainter() {
        return c -> applyWithSave(c, it -> {
            int width = it.getWidth();
            int height = it.getHeight();
            // l is both the center x and the outer radius, so the ring touches the left and right
            // edges. Width 800 gives radii 400 and 390, a 10 px band.
            int l = width / 2;

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
                {
                    setColor(0xFF000000);
                }
            };
            it.drawPath(newRingPath(l, height / 2, l, l - width / 80), paint);
        });
    }

    public static ValueConsumer<Canvas> circlePainter() {
        return c -> applyWithSave(c, it -> {
            int l = c.getWidth() / 2;
            int m = c.getHeight() / 2;
            // The radius is a third of the smaller half-size, so a 600×900 canvas gives r = 100.
            int r = Math.min(l, m) / 3;
            Path path = new Path();
            path.addCircle(l, m, r, Path.Direction.CW);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
                {
                    setColor(0xFF242424);
                }
            };
            it.drawPath(path, paint);
        });
    }

    public static ValueConsumer<Canvas> circleClipPainter() {
        // This painter is not wrapped in applyWithSave, so its clip stays on the canvas after it
        // returns. In the background pass it clips the children until dispatchDraw restores the
        // state.
        return c -> {
            int l = c.getWidth() / 2;
            int m = c.getHeight() / 2;
            int r = Math.min(l, m);
            Path path = ObjectUtil.also(new Path(), p -> p.addCircle(l, m, r, Path.Direction.CW));
            c.clipPath(path);
        };
    }

    private static Path newRingPath(int l, int m, int maxR, int minR) {
        return addRingPath(new Path(), l, m, maxR, minR);
    }

    /**
     * The outer circle winds clockwise and the inner one counter-clockwise. Under the default
     * winding fill rule the inner disc cancels out, so only the band between the radii is filled.
     */
    public static Path addRingPath(Path path, int l, int m, int maxR, int minR) {
        return ObjectUtil.also(path, p -> {
            p.addCircle(l, m, maxR, Path.Direction.CW);
            p.addCircle(l, m, minR, Path.Direction.CCW);
        });
    }

    public static ValueConsumer<Canvas> translucentRingPainter() {
        return c -> applyWithSave(c, it -> {
            int width = it.getWidth();
            int height = it.getHeight();
            int l = width / 2;
            int m = height / 2;
            // Width 600 gives radii 100 and 130.
            int minR = width / 6;
            int maxR = minR + width / 20; // 1/10
            Path path = newRingPath(l, m, maxR, minR);

            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG) {
                {
                    setColor(0x33212121);
                }
            };
            it.drawPath(path, paint);
        });
    }

    /**
     * Restoring to the saved count also undoes any extra saves the painter left open.
     */
    public static void applyWithSave(Canvas canvas, ValueConsumer<Canvas> painter) {
        int save = canvas.save();
        painter.accept(canvas);
        canvas.restoreToCount(save);
    }

    public void addForeground(ValueConsumer<Canvas> painter) {
        foregroundPainters.add(painter);
    }

    public void addBackground(ValueConsumer<Canvas> painter) {
        backgroundPainters.add(painter);
    }

    @Override
    protected void dispatchDraw(Canvas c) {
        applyWithSave(c, it -> {
            // Without a scheduler, fromIterable emits synchronously on the drawing thread, so
            // painters run in list order before the children draw.
            Observable.fromIterable(backgroundPainters).doOnNext(f -> f.accept(it)).subscribe();
            super.dispatchDraw(it);
        });
        Observable.fromIterable(foregroundPainters).doOnNext(f -> f.accept(c)).subscribe();
    }
}
