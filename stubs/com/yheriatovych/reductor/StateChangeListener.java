// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: told of each
// new state.
package com.yheriatovych.reductor;

public interface StateChangeListener<State> {
  void onStateChanged(State state);
}
