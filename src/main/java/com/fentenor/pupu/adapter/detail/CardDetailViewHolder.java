/*
 * View holder for detail rows that adds nothing to BaseViewHolder beyond its constructor.
 */
package com.fentenor.pupu.adapter.detail;

import android.view.View;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public class CardDetailViewHolder extends BaseViewHolder {

  public CardDetailViewHolder(View itemView) {
    super(itemView);
  }
}
