/*
 * Once enabled with setPermit, turns a downward drag into an exit callback. It records the Y of
 * each DOWN, and the first MOVE or UP lying more than closeDistance below it calls the listener
 * once for that gesture.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.fentenor.pupu.R;

public class ScrollExitFrameLayout extends RelativeLayout {

    private final int closeDistance;
    private float downY;
    private boolean exitEnabled = false;
    private boolean exitTriggered;
    private ExitListener exitListener;

    public ScrollExitFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollExitFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        closeDistance = getResources().getDimensionPixelOffset(R.dimen.scroll_close_distance);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (exitEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_MOVE:
                    // Only downward travel counts. With closeDistance 100, a DOWN at 200 triggers
                    // on a MOVE at 310. Upward drags give negative distances and never trigger.
                    float distance = event.getY() - downY;
                    if (!exitTriggered && closeDistance < distance) {
                        // The flag is reset on the next DOWN. Until then, with a listener set,
                        // the rest of this gesture is consumed here and never reaches the children.
                        exitTriggered = true;
                        if (exitListener != null) {
                            exitListener.onExit();
                        }
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    downY = event.getY();
                    exitTriggered = false;
                    break;
            }
        }

        // With no listener set, a triggered gesture still reaches the children as usual.
        return (exitTriggered && exitListener != null) || super.dispatchTouchEvent(event);
    }

    public void setExitListener(ExitListener exitListener) {
        this.exitListener = exitListener;
    }

    public void setPermit(boolean permit) {
        exitEnabled = permit;
    }

    public interface ExitListener {
        void onExit();
    }

}
