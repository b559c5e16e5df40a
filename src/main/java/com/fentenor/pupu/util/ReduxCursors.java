package com.fentenor.pupu.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import d.h.a.b_2;
import d.h.a.c_2;
import d.h.a.g_2;

public class ReduxCursors {

  /**
   * The consumer gets the cursor state only while the owner is resumed. On resume it is handed the
   * current state at once, and the handle kept from the cursor is cancelled on pause.
   */
  public static <State> void bind(LifecycleOwner lifecycleOwner, c_2<State> cursor, g_2<State> consumer) {
    lifecycleOwner.getLifecycle()
        .addObserver(new LifecycleObserver() {
          b_2 subscription;

          @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
          void onResume() {
            subscription = cursor.b(consumer);
            consumer.a(cursor.getState());
          }

          @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
          void onPause() {
            subscription.cancel();
          }
        });
  }
}
