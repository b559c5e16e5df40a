/*
 * Wraps a fixed color int as a ColorSource to post on the event bus.
 */
package com.fentenor.pupu.ui.home.entrance;

import androidx.annotation.ColorInt;

public final class EntranceColors {
  public static HomeEntranceFragment.ColorSource colorSource(@ColorInt int target) {
    return () -> target;
  }
}
