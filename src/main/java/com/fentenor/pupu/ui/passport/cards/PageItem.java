/*
 * Base for one piece of page content that is bound to a view holder later; Measured pairs a height
 * with a flag.
 */
package com.fentenor.pupu.ui.passport.cards;

import com.fentenor.pupu.adapter.recycler.BaseViewHolder;

public abstract class PageItem {

  public abstract void bind(BaseViewHolder vh);

  protected static class Measured {

    final int height;
    final boolean overflows;

    protected Measured(int height, boolean overflow) {
      this.height = height;
      this.overflows = overflow;
    }
  }

}
