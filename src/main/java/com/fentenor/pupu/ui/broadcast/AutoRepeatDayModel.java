/*
 * Immutable weekday entry with a checked flag, built through RepeatDayModel.create. Equality and
 * hashing use only the flag and the day number.
 */
package com.fentenor.pupu.ui.broadcast;

final class AutoRepeatDayModel extends RepeatDayBinder.RepeatDayModel {
  private final boolean checked;
  private final int day;

  AutoRepeatDayModel(boolean checked, int day) {
    this.checked = checked;
    this.day = day;
  }

  @Override
  public int getDay() {
    return day;
  }

  @Override
  public boolean isChecked() {
    return checked;
  }

  @SuppressWarnings("RedundantIfStatement")
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RepeatDayModel with the same flag and day counts as equal, whatever its concrete class.
    if (o instanceof RepeatDayBinder.RepeatDayModel) {
      RepeatDayBinder.RepeatDayModel that = (RepeatDayBinder.RepeatDayModel) o;
      if (this.checked != that.isChecked()) {
        return false;
      }
      if (this.day != that.getDay()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so the flag is mixed
    // in the same way.
    h ^= this.checked ? 1231 : 1237;
    h *= 1000003;
    h ^= this.day;
    return h;
  }

  @Override
  public String toString() {
    return "Model{"
        + "checked=" + checked + ", "
        + "day=" + day
        + "}";
  }
}
