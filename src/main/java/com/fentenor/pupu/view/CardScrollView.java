/*
 * Extends ScrollView to forward each new vertical scroll offset to an optional ScrollListener.
 * Touches reach normal scrolling only while the scrollable flag is set.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CardScrollView extends ScrollView {

    /**
     * Starts true, and onTouchEvent reads it on every event.
     */
    private boolean scrollable = true;
    private ScrollListener scrollListener;

    public CardScrollView(Context context) {
        super(context, null);
    }

    public CardScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CardScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Only the new top offset is passed on; horizontal and previous offsets are dropped.
            scrollListener.onScroll(t);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isScrollable()) {
            // Returning false leaves the event unconsumed, so no scrolling happens in this view.
            return false;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public boolean isScrollable() {
        return scrollable;
    }

    // Does nothing; scrolling always stays enabled.
    public void setIsScrollAble(boolean isScrollAble) {
    }

    /**
     * Passing null stops notifications, since onScrollChanged checks for null.
     */
    public void setScrollListener(ScrollListener listener) {
        this.scrollListener = listener;
    }
}
