package com.fentenor.pupu.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The card detail's cover: a double tap zooms in, the next one back to the fitted size. */
@RunWith(RobolectricTestRunner.class)
public class ScaleImageViewTest {

    @Test
    public void aDoubleTapZoomsInAndTheNextBackOut() {
        ScaleImageView cover = new ScaleImageView(RuntimeEnvironment.getApplication(), null);
        cover.setImageDrawable(new BitmapDrawable(cover.getResources(),
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        cover.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        cover.layout(0, 0, 300, 300);

        doubleTap(cover);
        assertEquals(2f, scale(cover), 0.01f);
        doubleTap(cover);
        assertEquals(1f, scale(cover), 0.01f);
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        for (long[] tap : new long[][] {{t, t + 30}, {t + 100, t + 130}}) {
            touch(view, tap[0], tap[0], MotionEvent.ACTION_DOWN);
            touch(view, tap[0], tap[1], MotionEvent.ACTION_UP);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view, long down, long at, int action) {
        MotionEvent event = MotionEvent.obtain(down, at, action, 150, 150, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float scale(ScaleImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values[Matrix.MSCALE_X];
    }
}
