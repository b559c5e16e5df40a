/*
 * Immutable FavListEvent implementation holding a page of FavUser entries and a has-next flag. The
 * list is kept by reference, and both fields take part in equals and hashCode.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.FavUser;

import java.util.List;

final class AutoValue_FavListEvent extends FavListEvent {

  private final boolean hasNext;
  private final List<FavUser> getUserList;

  AutoValue_FavListEvent(
      boolean hasNext,
      List<FavUser> getUserList) {
    this.hasNext = hasNext;
    // The list must be non-null; a null throws NullPointerException naming the field.
    if (getUserList == null) {
      throw new NullPointerException("Null getUserList");
    }
    this.getUserList = getUserList;
  }

  @Override
  public boolean getHasNext() {
    return hasNext;
  }

  @Override
  public List<FavUser> getUserList() {
    return getUserList;
  }

  @Override
  public String toString() {
    return "FavListEvent{"
         + "hasNext=" + hasNext + ", "
         + "getUserList=" + getUserList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FavListEvent) {
      FavListEvent that = (FavListEvent) o;
      // Any FavListEvent with the same flag and an equal user list matches, whatever its concrete
      // class.
      return (this.hasNext == that.getHasNext())
           && (this.getUserList.equals(that.getUserList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // The flag contributes 1231 for true or 1237 for false, as Boolean.hashCode does, before the
    // list hash is mixed in.
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= getUserList.hashCode();
    return h;
  }

}
