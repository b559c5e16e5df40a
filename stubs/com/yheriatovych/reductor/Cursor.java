// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: a readable,
// observable state.
package com.yheriatovych.reductor;

public interface Cursor<State> {
  State getState();

  Cancelable subscribe(StateChangeListener<State> listener);
}
