/*
 * Checks ScaleImageView's gestures under Robolectric by sending synthetic MotionEvents straight to
 * the view and reading its image matrix back. Every event comes from touch, which uses one value
 * for both x and y, so 150 means the point (150, 150). doubleTap, and the single tap in the first
 * test, idle the main looper afterwards so that any work the view posted with a delay has run
 * before the assertions. The first test shows the view in an activity window; the second only
 * measures it and lays it out by hand.
 */
package com.fentenor.pupu.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The card detail's cover: a double tap zooms in, the next one back to the fitted size; a tap clicks; a drag keeps it in view. */
@RunWith(RobolectricTestRunner.class)
public class ScaleImageViewTest {

    @Test
    public void aDoubleTapZoomsInAndTheNextBackOut() {
        // On a screen, as its click runs once the view is in a window.
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ScaleImageView cover = new ScaleImageView(screen, null);
        cover.setImageDrawable(new BitmapDrawable(cover.getResources(),
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        screen.setContentView(cover, new android.view.ViewGroup.LayoutParams(300, 300));
        // Idling runs the pending layout of the 300 by 300 view before the first tap.
        shadowOf(Looper.getMainLooper()).idle();

        doubleTap(cover);
        assertEquals(2f, scale(cover), 0.01f);
        doubleTap(cover);
        assertEquals(1f, scale(cover), 0.01f);

        // A tap clicks once; a new picture over a zoomed one starts unzoomed.
        int[] clicks = {0};
        cover.setOnClickListener(v -> clicks[0]++);
        long t = SystemClock.uptimeMillis();
        // A down and an up 30 ms apart, sharing down time t, make one tap; a full second of idling
        // lets a click posted with a delay land before the count is read.
        touch(cover, t, t, MotionEvent.ACTION_DOWN, 150);
        touch(cover, t, t + 30, MotionEvent.ACTION_UP, 150);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, clicks[0]);
        doubleTap(cover);
        cover.setImageDrawable(new BitmapDrawable(cover.getResources(),
                Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888)));
        assertEquals(1f, scale(cover), 0.01f);
    }

    /** The fitted picture is 8 px square: narrower than one view, wider than another placed off its parent's edge. */
    @Test
    public void aDraggedPictureStaysInsideTheView() {
        ScaleImageView wide = picture(0, 300);
        // Pushes the picture 10 px left from x 150; in the 300 px view, the 8 px picture must keep
        // its left edge between 0 and 292.
        drag(wide, 150, -10);
        float x = values(wide)[Matrix.MTRANS_X];
        assertTrue("left edge " + x, x >= 0 && x + 8 <= 300);

        ScaleImageView small = picture(100, 6);
        // The finger moves 2 px inside the 6 px view, yet the horizontal translation must stay 0.
        drag(small, 3, 2);
        assertEquals(0f, values(small)[Matrix.MTRANS_X], 0.01f);
    }

    /**
     * The view gets no window or parent: it is only measured at exactly size by size and laid out
     * from left, and events given to it stay in its own coordinates.
     */
    private static ScaleImageView picture(int left, int size) {
        ScaleImageView view = new ScaleImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageDrawable(new BitmapDrawable(view.getResources(),
                Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
        view.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        view.layout(left, 0, left + size, size);
        return view;
    }

    private static void drag(View view, int x, int dx) {
        long t = SystemClock.uptimeMillis();
        touch(view, t, t, MotionEvent.ACTION_DOWN, x);
        touch(view, t, t + 30, MotionEvent.ACTION_MOVE, x + dx);
        touch(view, t, t + 60, MotionEvent.ACTION_UP, x + dx);
    }

    private static void doubleTap(View view) {
        long t = SystemClock.uptimeMillis();
        // The second down comes 100 ms after the first down and 70 ms after the first up.
        for (long[] tap : new long[][] {{t, t + 30}, {t + 100, t + 130}}) {
            touch(view, tap[0], tap[0], MotionEvent.ACTION_DOWN, 150);
            touch(view, tap[0], tap[1], MotionEvent.ACTION_UP, 150);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view, long down, long at, int action, int x) {
        // x fills both coordinates; recycle returns the event to the pool once dispatchTouchEvent
        // has handled it and returned.
        MotionEvent event = MotionEvent.obtain(down, at, action, x, x, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static float scale(ScaleImageView view) {
        return values(view)[Matrix.MSCALE_X];
    }

    private static float[] values(ScaleImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        return values;
    }
}
