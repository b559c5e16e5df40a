/*
 * Wraps another RecyclerView adapter and hands it the item count, ids, view types, view creation
 * and binding. On each bind it also plays the animators a subclass supplies for the item view. The
 * only animation state is lastPosition, the highest position animated so far. While firstOnly is
 * true, a view bound at or below that position is reset instead of animated, so scrolling back
 * does not replay the effect. Observers registered on this wrapper are also registered on the
 * wrapped adapter, so the wrapped adapter's change notifications reach the RecyclerView directly.
 */
package com.fentenor.pupu.adapter.animation;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AnimationWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped;
  private int duration = 300;
  private Interpolator interpolator = new LinearInterpolator();
  /**
   * Starts at -1 so the first bound position, 0, is above it and gets animated.
   */
  private int lastPosition = -1;
  private boolean firstOnly = true;

  public AnimationWrapperAdapter(RecyclerView.Adapter<RecyclerView.ViewHolder> wrapped) {
    this.wrapped = wrapped;
  }

  @Override
  public int getItemCount() {
    return wrapped.getItemCount();
  }

  @Override
  public long getItemId(int position) {
    return wrapped.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    return wrapped.getItemViewType(position);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The wrapped adapter is bound with the holder's current adapter position, not the position
    // argument.
    int adpPosition = holder.getAdapterPosition();
    wrapped.onBindViewHolder(holder, adpPosition);

    // Example: after positions 0 to 5 have animated, lastPosition is 5. Rebinding 3 only resets
    // the view. Binding 6 animates it and moves lastPosition to 6.
    if (firstOnly && adpPosition <= lastPosition) {
      // A recycled view may still carry the alpha, scale or translation left by an earlier
      // animation, so it is put back to its defaults.
      ViewResetUtil.reset(holder.itemView);
    }
    else {
      for (Animator anim : getAnimators(holder.itemView)) {
        anim.setDuration(duration).start();
        anim.setInterpolator(interpolator);
      }
      lastPosition = adpPosition;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return wrapped.onCreateViewHolder(parent, viewType);
  }

  @Override
  public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.registerAdapterDataObserver(observer);
    wrapped.registerAdapterDataObserver(observer);
  }

  @Override
  public void unregisterAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
    super.unregisterAdapterDataObserver(observer);
    wrapped.unregisterAdapterDataObserver(observer);
  }

  /**
   * Returns the animators to run on the given item view. Each one is given this adapter's
   * duration, 300 ms by default, before it starts.
   */
  protected abstract Animator[] getAnimators(View view);
}
