/*
 * Static helpers for the shared empty binder and for unchecked binder casts.
 */
package com.fentenor.pupu.binder2;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.ViewBinder;

public final class Binders {

  public static <T> ViewBinder<T> emptyBinder() {
    return EmptyBinder.INSTANCE;
  }

  public static <T, R> ViewBinder<R> castBinder(ViewBinder<T> binder) {
    // Unchecked: nothing is checked at runtime, so a wrong type fails only when the binder is
    // used.
    return (ViewBinder<R>) binder;
  }

  public static int getEmptyLayoutId() {
    return R.layout.binder_empty;
  }

}
