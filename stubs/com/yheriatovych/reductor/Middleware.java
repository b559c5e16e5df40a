// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: wraps the next
// dispatcher of a store.
package com.yheriatovych.reductor;

public interface Middleware<State> {
  Dispatcher create(Store<State> store, Dispatcher nextDispatcher);
}
