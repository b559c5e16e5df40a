/*
 * Edge picks which end of a RecyclerView counts as reached, and each constant negates the matching
 * canScroll check. The listener calls action from onScrolled whenever that check holds, and the
 * single-argument constructor watches BOTTOM.
 */
package com.fentenor.pupu.util;

import androidx.recyclerview.widget.RecyclerView;

// Runs the action on every scroll event while the list can no longer scroll past the edge.
public class ScrollEndListener extends RecyclerView.OnScrollListener {

  private final Edge edge;
  private final Runnable action;

  public ScrollEndListener(Runnable action) {
    this(Edge.BOTTOM, action);
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);
    // RecyclerView also calls onScrolled with dx and dy of 0 after a layout changes the visible
    // range, so the action can run without user scrolling. It runs again for every event while at
    // the edge, so it must tolerate repeat calls.
    if (edge.isAtEdge(recyclerView)) {
      action.run();
    }
  }

  public ScrollEndListener(Edge edge, Runnable action) {
    this.edge = edge;
    this.action = action;
  }

  public static enum Edge {
    LEFT {
      @Override
      public boolean isAtEdge(RecyclerView recyclerView) {
        // Direction -1 asks about scrolling toward the start (left or up) and 1 toward the end, so
        // the negation means the list is flush with that edge. A list too short to scroll is at
        // every edge.
        return !recyclerView.canScrollHorizontally(-1);
      }
    }, TOP {
      @Override
      public boolean isAtEdge(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(-1);
      }
    }, RIGHT {
      @Override
      public boolean isAtEdge(RecyclerView recyclerView) {
        return !recyclerView.canScrollHorizontally(1);
      }
    }, BOTTOM {
      @Override
      public boolean isAtEdge(RecyclerView recyclerView) {
        return !recyclerView.canScrollVertically(1);
      }
    };

    public abstract boolean isAtEdge(RecyclerView recyclerView);

  }

}
