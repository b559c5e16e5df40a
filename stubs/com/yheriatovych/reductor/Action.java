// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: an action is a
// type string and the values it carries.
package com.yheriatovych.reductor;

import java.util.Arrays;

public class Action {
  public final String type;
  public final Object[] values;

  public Action(String type, Object[] values) {
    this.type = type;
    this.values = values;
  }

  public static Action create(String type, Object... values) {
    return new Action(type, values);
  }

  @SuppressWarnings("unchecked")
  public <T> T getValue(int index) {
    return (T) values[index];
  }

  @Override
  public String toString() {
    return "Action{type='" + type + "', values=" + Arrays.toString(values) + '}';
  }
}
