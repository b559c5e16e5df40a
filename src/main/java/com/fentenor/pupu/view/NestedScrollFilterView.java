/*
 * NestedScrollView whose scrolling can be switched off with setScrollAble. While disabled it never
 * intercepts, so children still receive touches, and it consumes any touch that reaches it without
 * scrolling.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class NestedScrollFilterView extends NestedScrollView {
  private boolean scrollable = true;

  public NestedScrollFilterView(@NonNull Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    if (scrollable) {
      return super.onInterceptTouchEvent(ev);
    }
    // Returning false leaves the events with the child views.
    return false;
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    if (scrollable) {
      return super.onTouchEvent(ev);
    }
    // Returning true consumes the event without scrolling, so it is not passed on to the parent.
    return true;
  }

  public void setScrollAble(boolean scrollable) {
    this.scrollable = scrollable;
  }
}
