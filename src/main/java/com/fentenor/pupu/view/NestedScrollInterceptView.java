/*
 * NestedScrollView whose scrolling can be switched off with setScrollAble. While disabled it
 * intercepts every touch, so children receive none, and it consumes those touches without
 * scrolling; only the intercept result differs from NestedScrollFilterView.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NestedScrollInterceptView extends NestedScrollView {
  private boolean scrollable = true;

  public NestedScrollInterceptView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (scrollable) {
      return super.onInterceptTouchEvent(ev);
    }
    // Intercepting takes the gesture away from the children; a child already handling it receives
    // ACTION_CANCEL.
    return true;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (scrollable) {
      return super.onTouchEvent(ev);
    }
    return true;
  }

  public void setScrollAble(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
