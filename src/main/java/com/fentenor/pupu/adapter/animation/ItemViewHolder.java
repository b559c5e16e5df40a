/*
 * Row holder that creates, or reuses, the ViewHolderHelper attached to its item view when it is
 * built, and exposes it for binding.
 */
package com.fentenor.pupu.adapter.animation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

  public ItemViewHolder(View itemView) {
    super(itemView);
    views = ViewHolderHelper.from(itemView);
  }

  private ViewHolderHelper views;

  public ViewHolderHelper getViews() {
    return views;
  }

}
