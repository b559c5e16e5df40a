/*
 * Routes a view's touch events through a gesture detector so the click listener runs only on a
 * confirmed single tap, which the detector reports only once a double tap is ruled out. Installing
 * it replaces any touch listener the view already had.
 */
package com.fentenor.pupu.view.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

public class GestureClickHelper {
    public static void setSingleTapListener(View view, View.OnClickListener click) {
        final GestureDetectorCompat detector = new GestureDetectorCompat(view.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onSingleTapConfirmed(MotionEvent e) {
                        click.onClick(view);
                        return super.onSingleTapConfirmed(e);
                    }
                });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Claims ACTION_DOWN when the view is neither clickable nor long-clickable;
                // otherwise the view would not consume the down event, would miss the rest of the
                // gesture, and the detector could not confirm the tap.
                return detector.onTouchEvent(event)
                        || (event.getActionMasked() == MotionEvent.ACTION_DOWN
                        && !v.isClickable() && !v.isLongClickable());
            }
        });
    }
}
