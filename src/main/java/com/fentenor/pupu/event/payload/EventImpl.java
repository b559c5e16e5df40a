/*
 * Package-private Event whose constructor discards both arguments, so instances hold no state.
 */
package com.fentenor.pupu.event.payload;

final class EventImpl implements Event {

  EventImpl(String action, String payloadType) {
  }

}
