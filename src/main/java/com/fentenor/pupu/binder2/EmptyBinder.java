package com.fentenor.pupu.binder2;

import com.fentenor.pupu.adapter2.ViewBinder;

/**
 * Stateless binder with no public constructor; share INSTANCE instead of creating new ones.
 */
public final class EmptyBinder implements ViewBinder {

  public static final EmptyBinder INSTANCE = new EmptyBinder();

  private EmptyBinder() {
  }

  @Override
  public final int getType() {
    return Binders.getEmptyLayoutId();
  }
}
