/*
 * Sizes and spaces the items of a LinearLayoutManager list. Each item is as tall as the list and
 * 0.76 of that height wide, and the first and last items get padding so they can sit centred. Each
 * offset pass also rescales the visible items by their distance from the list centre, from full
 * size down to 90%.
 */
package com.fentenor.pupu.ui.pack.edit;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselItemDecoration extends RecyclerView.ItemDecoration {
  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    ViewGroup.LayoutParams lp = view.getLayoutParams();
    // The item size is set through its layout params while offsets are computed, before the item
    // is measured.
    lp.height = parent.getHeight();

    float itemScale = 0.76f;
    // Example: for a list 500px high, items are 380px wide.
    lp.width = (int) (parent.getHeight() * itemScale);

    int adapterPosition = parent.getChildAdapterPosition(view);
    if (adapterPosition == 0) {
      // For a list 1000px wide the first item gets (1000-380)/2 = 310px on the left, so it can sit
      // centred at the start; the last item gets the same on its right.
      outRect.left =(int)((float) (parent.getWidth() - lp.width)) / 2;
    } else if (adapterPosition == state.getItemCount() - 1) {
      outRect.right =(int)((float) (parent.getWidth() - lp.width)) / 2;
    }

    scaleVisibleItems(parent);
  }

  public void scaleVisibleItems(RecyclerView recyclerView) {
    // The layout manager must be a LinearLayoutManager, or these casts fail.
    int firstVisibleItemPosition =
        ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
    int lastVisibleItemPosition =
        ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

    for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
      View centerView = recyclerView.getLayoutManager().findViewByPosition(i);
      if (centerView != null) {

        // 计算中心点
        int centerX = centerView.getLeft() + centerView.getWidth()/2
            - recyclerView.getWidth()/2;
        // 计算视图中心点到RecyclerView中心点的距离
        float offsetToCenter = (float) Math.abs(centerX) / (centerView.getWidth() / 2);
        // 限制在[0,1]范围内
        offsetToCenter = Math.min(offsetToCenter, 1f);
        float scale = 1f - 0.1f * offsetToCenter;

        centerView.setScaleX(scale);
        centerView.setScaleY(scale);
      }
    }

  }
}
