/*
 * A single stateless binder for the empty layout; the private constructor keeps INSTANCE the only
 * one, so every empty row shares it.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.util.function.ValueConsumer;

public final class EmptyBinder implements ViewBinder {

  public static final EmptyBinder INSTANCE = new EmptyBinder();

  private EmptyBinder() {
  }

  @Override
  public final int getType() {
    return Binders.getEmptyLayoutId();
  }

  /**
   * The empty layout shows nothing, so there is nothing to bind.
   */
  @Override
  public void bind(android.view.View v, Object m) {
  }

  /**
   * EmptyBinder has no fields, so adding a listener goes through a wrapper from
   * ViewBinderExtensions.
   */
  @Override
  public ViewBinder withAction(PairConsumer action) {
    return ViewBinderExtensions.withListener(this, action);
  }

  @Override
  public ViewBinder withFilter(ValueConsumer filter) {
    return ViewBinderExtensions.withLongClickListener(this, filter);
  }
}
