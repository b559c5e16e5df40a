// Stand-in for MultiViewPager (com.pixplicity.multiviewpager.MultiViewPager), which no registry
// serves here: a ViewPager (the served androidx one) kept within android:maxWidth/maxHeight whose
// pages, when app:matchChildWidth names a view in them, are laid that view's width apart so the
// neighbouring pages show at the sides; setScrollble(false) stops paging by touch.
package com.pixplicity.multiviewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class MultiViewPager extends ViewPager {
  private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";

  private int maxWidth = -1;
  private int maxHeight = -1;
  private int matchWidthChildResId;
  private boolean scrollable = true;
  private boolean needsMeasurePage;

  public MultiViewPager(Context context) {
    this(context, null);
  }

  public MultiViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
    if (attrs != null) {
      TypedArray a = context.obtainStyledAttributes(attrs,
          new int[] {android.R.attr.maxWidth, android.R.attr.maxHeight});
      maxWidth = a.getDimensionPixelSize(0, -1);
      maxHeight = a.getDimensionPixelSize(1, -1);
      a.recycle();
      matchWidthChildResId = attrs.getAttributeResourceValue(RES_AUTO, "matchChildWidth", 0);
    }
    setClipChildren(false);
    needsMeasurePage = true;
  }

  public void setScrollble(boolean scrollable) {
    this.scrollable = scrollable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return scrollable && super.onInterceptTouchEvent(ev);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    return scrollable && super.onTouchEvent(ev);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    widthMeasureSpec = constrain(widthMeasureSpec, maxWidth);
    heightMeasureSpec = constrain(heightMeasureSpec, maxHeight);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    if (needsMeasurePage && matchWidthChildResId != 0 && getChildCount() > 0) {
      View match = getChildAt(0).findViewById(matchWidthChildResId);
      if (match != null) {
        match.measure(widthMeasureSpec, heightMeasureSpec);
        int gap = getMeasuredWidth() - match.getMeasuredWidth();
        if (gap > 0) {
          setPageMargin(-gap);
          setOffscreenPageLimit(Math.max(getOffscreenPageLimit(),
              (int) Math.ceil((double) getMeasuredWidth() / Math.max(1, match.getMeasuredWidth()))));
        }
        needsMeasurePage = false;
      }
    }
  }

  private static int constrain(int measureSpec, int max) {
    if (max < 0) {
      return measureSpec;
    }
    int size = MeasureSpec.getSize(measureSpec);
    int mode = MeasureSpec.getMode(measureSpec);
    if (mode == MeasureSpec.UNSPECIFIED || size > max) {
      return MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
    }
    return measureSpec;
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    needsMeasurePage = true;
  }
}
