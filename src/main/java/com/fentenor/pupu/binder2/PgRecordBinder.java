/*
 * Adapts a package binder to PgRecord items: the view type comes from the inner binder, and bind
 * passes the record's data on.
 */
package com.fentenor.pupu.binder2;

import android.view.View;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.model.announcement.PgRecord;

final class PgRecordBinder implements ViewBinder<PgRecord> {

  final ViewBinder binder;

  PgRecordBinder(ViewBinder binder) {
    this.binder = binder;
  }

  @Override
  public int getType() {
    return binder.getType();
  }

  @Override
  public void bind(View view, PgRecord record) {
    // The raw inner binder takes getData's result without a compile-time type check.
    binder.bind(view, record.getData());
  }

  @Override
  public ViewBinder withAction(PairConsumer action) {
    // Listeners wrap this record binder rather than the inner package binder.
    return ViewBinderExtensions.withListener(this, action);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }
}
