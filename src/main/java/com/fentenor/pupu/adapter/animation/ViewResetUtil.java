package com.fentenor.pupu.adapter.animation;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewResetUtil {

  public static void reset(View view) {
    ViewCompat.h0(view, 1);
    ViewCompat.x0(view, 1);
    ViewCompat.w0(view, 1);
    ViewCompat.B0(view, 0);
    ViewCompat.A0(view, 0);
    ViewCompat.t0(view, 0);
    ViewCompat.v0(view, 0);
    ViewCompat.u0(view, 0);
    // Pivot goes to the centre, using integer division: a 201 px tall view gets pivot 100.
    view.setPivotY(view.getMeasuredHeight() / 2);
    ViewCompat.s0(view, view.getMeasuredWidth() / 2);
    ViewCompat.c(view).e(null);
  }
}
