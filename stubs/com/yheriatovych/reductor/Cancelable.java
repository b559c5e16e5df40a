// Stand-in for Reductor (com.yheriatovych.reductor), which no registry serves here: ends a
// subscription.
package com.yheriatovych.reductor;

public interface Cancelable {
  void cancel();
}
