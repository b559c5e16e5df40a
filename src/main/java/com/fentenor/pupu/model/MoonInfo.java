package com.fentenor.pupu.model;

import com.google.auto.value.AutoValue;

/**
 * Immutable label and weight pair, built only through of.
 */
@AutoValue
public abstract class MoonInfo {
  public static MoonInfo of(String label, float weight) {
    return new AutoValue_MoonInfo(label, weight);
  }

  public abstract float getWeight();

  public abstract String getLabel();

  /**
   * The moon phase drawn on the calendar, which is the weight.
   */
  public final float getPhase() {
    return getWeight();
  }
}
