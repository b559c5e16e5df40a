/*
 * Wraps one subject as a catalog list entry. Its layout type comes from SalonCardViewBinders for
 * this wrapper, and binding passes the subject to bindSalonCardItem.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import com.fentenor.pupu.code.Subject;

/**
 * 专栏
 */

public final class PgCatalogItem implements SalonCatalogActivity.CatalogItem {

  public final Subject pgItem;

  public PgCatalogItem(Subject pgItem) {
    this.pgItem = pgItem;
  }

  @Override
  public int getType() {
    return SalonCardViewBinders.getItemLayout(this);
  }

  @Override
  public final void bindView(View v) {
    SalonCardViewBinders.bindSalonCardItem(pgItem, v);
  }
}
