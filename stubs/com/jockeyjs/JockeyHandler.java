// Stand-in for jockeyjs (com.jockeyjs.JockeyHandler), which no registry serves here: what the app
// does with one event type sent by the page script.
package com.jockeyjs;

import java.util.Map;

public abstract class JockeyHandler {
  protected abstract void doPerform(Map<Object, Object> payload);

  void perform(Map<Object, Object> payload) {
    doPerform(payload);
  }
}
