/*
 * create passes both strings to EventImpl, which keeps neither of them.
 */
package com.fentenor.pupu.event.payload;

public final class EventFactory {

  public static Event create(String action, String payloadType) {
    return new EventImpl(action, payloadType);
  }

}
