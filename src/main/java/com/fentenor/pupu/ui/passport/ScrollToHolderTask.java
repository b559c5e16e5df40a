package com.fentenor.pupu.ui.passport;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Runs once the book has scrolled to the current page: flips from the page that was shown before
 * (oldHolder) to the holder now at the current position.
 */
final class ScrollToHolderTask implements Runnable {

  private final PassportActivity activity;
  private final RecyclerView.ViewHolder oldHolder;

  ScrollToHolderTask(PassportActivity activity, RecyclerView.ViewHolder oldHolder) {
    this.activity = activity;
    this.oldHolder = oldHolder;
  }

  @Override
  public void run() {
    RecyclerView recyclerView = activity.binding.recyclerView;
    Integer position = activity.currentPosition.getValue();
    if (position == null) {
      return;
    }
    recyclerView.scrollToPosition(position);
    activity.prepareFlip(recyclerView.findViewHolderForAdapterPosition(position), oldHolder);
  }
}
