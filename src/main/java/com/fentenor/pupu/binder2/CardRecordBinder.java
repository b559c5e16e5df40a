/*
 * Adapts a card binder to CardRecord items: the view type is the inner binder's, and bind passes
 * the record's data to the inner binder.
 */
package com.fentenor.pupu.binder2;

import android.view.View;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.model.announcement.CardRecord;

final class CardRecordBinder implements ViewBinder<CardRecord> {

  final ViewBinder binder;

  CardRecordBinder(ViewBinder binder) {
    this.binder = binder;
  }

  @Override
  public int getType() {
    return binder.getType();
  }

  @Override
  public void bind(View view, CardRecord cardRecord) {
    // The inner binder is raw, so its bind accepts whatever getData returns without a compile-time
    // check.
    binder.bind(view, cardRecord.getData());
  }

  @Override
  public ViewBinder withAction(PairConsumer action) {
    return ViewBinderExtensions.withListener(this, action);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }
}
