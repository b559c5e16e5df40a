/*
 * Immutable list of SubUser entries plus a hasNext flag; of builds SubListEventValue, which
 * rejects a null list but accepts an empty one.
 */
package com.fentenor.pupu.event.payload;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.SubUser;

import java.util.List;

@AutoValue
public abstract class SubListEvent {

  public static SubListEvent of(boolean hasNext, List<SubUser> subUserList) {
    return new SubListEventValue(hasNext, subUserList);
  }

  public abstract List<SubUser> getSubUserList();
  public abstract boolean isHasNext();
}
