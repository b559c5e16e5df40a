/*
 * Value object behind EventCardListActivity.ToEventListEvent.of: it stores one event id and treats
 * any ToEventListEvent with the same id as equal. It hashes the id the way Long.hashCode folds a
 * long, and prints it as ToEventListEvent{eventId=…}.
 */
package com.fentenor.pupu.re.cardList.event;

final class ToEventListEventValue extends EventCardListActivity.ToEventListEvent {

  private final long eventId;

  ToEventListEventValue(long eventId) {
    this.eventId = eventId;
  }

  @Override
  public long eventId() {
    return eventId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventCardListActivity.ToEventListEvent) {
      EventCardListActivity.ToEventListEvent that = (EventCardListActivity.ToEventListEvent) o;
      if (this.eventId != that.eventId()) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (int) ((this.eventId >>> 32) ^ this.eventId);
    return h;
  }

  @Override
  public String toString() {
    return "ToEventListEvent{"
        + "eventId=" + eventId
        + "}";
  }
}
