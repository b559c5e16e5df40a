// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: a reducer
// turns a state and an action into the next state.
package com.yheriatovych.reductor;

public interface Reducer<State> {
  State reduce(State state, Action action);
}
