/*
 * RecyclerView that attaches a PageSnapHelper on request; paging stays off until enablePaging is
 * called.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ui.pack.list.PageSnapHelper;

public class PagerRecyclerView extends RecyclerView {

  public PagerRecyclerView(Context context,
      @Nullable AttributeSet attrs) {
    super(context, attrs, 0);
  }

  public void enablePaging() {
    // Shifting left by 3 multiplies by 8; for example, a scaled touch slop of 8px becomes 64
    // passed to PageSnapHelper.
    int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop() << 3;
    PageSnapHelper linearSnapHelper = new PageSnapHelper(touchSlop);
    linearSnapHelper.attachToRecyclerView(this);
  }
}
