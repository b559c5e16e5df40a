/*
 * A binder that hands view type and binding to an inner binder, then runs an extra action on the
 * same view and model.
 */
package com.fentenor.pupu.adapter2;

import android.view.View;

import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

class CompositeBinder implements ViewBinder {

  final ViewBinder binder;

  final PairConsumer action;

  // The first binder argument is not kept.
  CompositeBinder(ViewBinder away, ViewBinder binder, PairConsumer action) {
    this.binder = binder;
    this.action = action;
  }

  @Override
  public int getType() {
    // Reports the inner binder's type, so this wrapping never changes the view type.
    return binder.getType();
  }

  @Override
  public void bind(View v, Object o) {
    // The inner binder runs first, so the action sees a view that is already filled in.
    binder.bind(v, o);
    action.accept(v, o);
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
