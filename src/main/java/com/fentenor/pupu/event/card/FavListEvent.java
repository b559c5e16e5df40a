/*
 * Immutable list of FavUser entries with a hasNext flag; create builds FavListValue, which rejects
 * a null list.
 */
package com.fentenor.pupu.event.card;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.model.FavUser;

import java.util.List;

@AutoValue
public abstract class FavListEvent {

  public static FavListEvent create(boolean hasNext, List<FavUser> userList) {
    return new FavListValue(hasNext, userList);
  }

  public abstract List<FavUser> getUserList();

  public abstract boolean isHasNext();
}
