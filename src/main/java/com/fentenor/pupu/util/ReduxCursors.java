/*
 * Ties a store cursor to a lifecycle: bind subscribes the consumer on every resume and cancels the
 * subscription on every pause, so state reaches the consumer only while the owner is resumed.
 */
package com.fentenor.pupu.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.yheriatovych.reductor.Cancelable;
import com.yheriatovych.reductor.Cursor;
import com.yheriatovych.reductor.StateChangeListener;

public class ReduxCursors {

  public static <State> void bind(LifecycleOwner lifecycleOwner, Cursor<State> cursor, StateChangeListener<State> consumer) {
    lifecycleOwner.getLifecycle()
        .addObserver(new LifecycleObserver() {
          Cancelable subscription;

          @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
          void onResume() {
            subscription = cursor.subscribe(consumer);
            // Pushes the current state straight away, so the consumer catches up on changes made
            // while it was paused.
            consumer.onStateChanged(cursor.getState());
          }

          @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
          void onPause() {
            subscription.cancel();
          }
        });
  }
}
