package com.fentenor.pupu.util;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.view.CroutonHelper;

import f.a.a.a.b.b_2;
import f.a.a.b.j;
import f.a.a.b.n;
import f.a.a.h.a_2;

public final class RxTransformers {

  /**
   * The throwable's message, which may be null, is shown through CroutonHelper on the given
   * activity.
   */
  public static <T> n<T, T> applyErrorHandler(Activity activity) {
    return upstream -> upstream
        .n(throwable -> CroutonHelper.commonException(activity, throwable.getMessage()))
        .N((Throwable throwable) -> j.t());
  }

  /**
   * The error handler is applied last, so errors from everything upstream reach it.
   */
  public static <T> n<T, T> applyIoSchedulers(Activity activity) {
    return upstream -> upstream
        .X(a_2.b())
        .L(b_2.b())
        .h(applyErrorHandler(activity));
  }

  /**
   * Same as applyIoSchedulers, with errors shown on the activity from fragment.y().
   */
  public static <T> n<T, T> applyFragmentSchedulers(Fragment fragment) {
    return upstream -> upstream
        .X(a_2.b())
        .L(b_2.b())
        .h(applyErrorHandler(fragment.y()));
  }

}
