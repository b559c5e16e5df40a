// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: takes an
// action to the next step of a store's dispatch chain.
package com.yheriatovych.reductor;

public interface Dispatcher {
  void dispatch(Object action);
}
