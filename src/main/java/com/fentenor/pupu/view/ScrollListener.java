package com.fentenor.pupu.view;

/**
 * Told of the vertical scroll offset of a scrolling view.
 */
public interface ScrollListener {

    void onScroll(int scrollY);
}
