/*
 * Casts each model to a stored class before handing it to an inner binder; the view type comes
 * from the inner binder unchanged.
 */
package com.fentenor.pupu.adapter2;

import android.view.View;

import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

final class TypedBinder implements ViewBinder {

  final ViewBinder binder;

  final Class type;

  TypedBinder(ViewBinder binder, Class type) {
    this.binder = binder;
    this.type = type;
  }

  @Override
  public int getType() {
    return binder.getType();
  }

  @Override
  public void bind(View v, Object m) {
    // Class.cast throws ClassCastException for a model of another class, while a null model passes
    // through as null.
    binder.bind(v, type.cast(m));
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
