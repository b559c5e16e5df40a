/*
 * Holds the pgId of EventCardListActivity.IntentParams and gives it value semantics: two params
 * are equal when their pgIds match, and the hash folds pgId the way Long.hashCode does after
 * multiplying 1 by 1000003. ParcelableIntentParams adds the Parcelable part.
 */
package com.fentenor.pupu.re.cardList.event;

abstract class IntentParamsValue extends EventCardListActivity.IntentParams {

  private final long pgId;

  IntentParamsValue(long pgId) {
    this.pgId = pgId;
  }

  @Override
  long pgId() {
    return pgId;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventCardListActivity.IntentParams) {
      EventCardListActivity.IntentParams that = (EventCardListActivity.IntentParams) o;
      if (this.pgId != that.pgId()) {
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
    h ^= (int) ((this.pgId >>> 32) ^ this.pgId);
    return h;
  }

  @Override
  public String toString() {
    return "IntentParams{"
        + "pgId=" + pgId
        + "}";
  }
}
