// Stand-in for CarouselLayoutManager (com.azoft.carousellayoutmanager.CarouselLayoutManager),
// which no registry serves here: lays the items in one row or column (through the served
// LinearLayoutManager), draws the items smaller the further they are from the centre, and tells
// which item is nearest the centre.
package com.azoft.carousellayoutmanager;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends LinearLayoutManager {
  private static final float MIN_SCALE = 0.8f;

  public CarouselLayoutManager(int orientation) {
    // LinearLayoutManager does not use the context it is given.
    super(null, orientation, false);
  }

  /** Adapter position of the laid-out item whose centre is nearest the centre, or NO_POSITION. */
  public int getCenterItemPosition() {
    View center = findCenterView();
    return center == null ? RecyclerView.NO_POSITION : getPosition(center);
  }

  private float centerOf(View child) {
    return getOrientation() == HORIZONTAL
        ? (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
        : (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f;
  }

  private float parentCenter() {
    return getOrientation() == HORIZONTAL
        ? (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f
        : (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
  }

  private View findCenterView() {
    View best = null;
    float bestDistance = Float.MAX_VALUE;
    float center = parentCenter();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      float distance = Math.abs(centerOf(child) - center);
      if (distance < bestDistance) {
        bestDistance = distance;
        best = child;
      }
    }
    return best;
  }

  private void scaleChildren() {
    float center = parentCenter();
    if (center <= 0) {
      return;
    }
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      float distance = Math.min(1f, Math.abs(centerOf(child) - center) / center);
      float scale = 1f - (1f - MIN_SCALE) * distance;
      child.setScaleX(scale);
      child.setScaleY(scale);
    }
  }

  @Override
  public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
    super.onLayoutChildren(recycler, state);
    scaleChildren();
  }

  @Override
  public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler,
      RecyclerView.State state) {
    int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
    scaleChildren();
    return scrolled;
  }

  @Override
  public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
    int scrolled = super.scrollVerticallyBy(dy, recycler, state);
    scaleChildren();
    return scrolled;
  }
}
