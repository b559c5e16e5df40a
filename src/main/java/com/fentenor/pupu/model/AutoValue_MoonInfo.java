/*
 * Immutable MoonInfo holding a required name, exposed through getLabel, and a float weight;
 * equality, hashing and toString all cover both.
 */
package com.fentenor.pupu.model;

final class AutoValue_MoonInfo extends MoonInfo {

  private final String name;
  private final float weight;

  /**
   * Only name is null-checked; weight accepts any float, including NaN.
   */
  AutoValue_MoonInfo(
      String name,
      float weight) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.weight = weight;
  }

  @Override
  public float getWeight() {
    return weight;
  }

  @Override
  public String getLabel() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof MoonInfo) {
      MoonInfo that = (MoonInfo) o;
      return (this.name.equals(that.getLabel()))
          && (Float.floatToIntBits(this.weight) == Float.floatToIntBits(that.getWeight()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(weight);
    return h$;
  }

  @Override
  public String toString() {
    return "MoonInfo{"
        +"name=" + name + ", "
        +"weight=" + weight
        +"}";
  }

}
