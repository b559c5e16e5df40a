/*
 * Moves at most one item per fling: the snap view's position plus or minus one by the sign of the
 * first velocity argument, or no target below the threshold.
 */
package com.fentenor.pupu.ui.pack.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

public class PageSnapHelper extends LinearSnapHelper {

  private final int minFlingVelocity;

  public PageSnapHelper(int minFlingVelocity) {
    this.minFlingVelocity = minFlingVelocity;
  }

  @Override
  public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocity, int velocityY) {
    // don't fling if velocity too small
    if (Math.abs(velocity) < minFlingVelocity) {
      return RecyclerView.NO_POSITION;
    }

    View currentView = findSnapView(layoutManager);
    if (currentView == null) {
      return RecyclerView.NO_POSITION;
    }

    int pos = layoutManager.getPosition(currentView);
    // Example with threshold 1000 and current position 4: velocity 1500 gives 5 and -1500 gives 3.
    // Exactly 1000 passes the first check but matches neither branch, so there is no target.
    if (velocity > minFlingVelocity) {
      return pos + 1;
    } else if (velocity < -minFlingVelocity) {
      return pos - 1;
    } else {
      return RecyclerView.NO_POSITION;
    }
  }
}
