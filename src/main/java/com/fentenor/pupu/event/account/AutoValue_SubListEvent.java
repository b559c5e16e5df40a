/*
 * Immutable value holding a page of SubUser entries and a flag for whether more follow, built
 * through SubListEvent.of. The list is stored by reference, so later changes to it show through.
 * Equality and hashing cover both fields.
 */
package com.fentenor.pupu.event.account;

import com.fentenor.pupu.model.SubUser;

import java.util.List;

final class AutoValue_SubListEvent extends SubListEvent {

  private final boolean hasNext;
  private final List<SubUser> getSubUserList;

  AutoValue_SubListEvent(
      boolean hasNext,
      List<SubUser> getSubUserList) {
    this.hasNext = hasNext;
    // A null list is rejected; an empty list is accepted.
    if (getSubUserList == null) {
      throw new NullPointerException("Null getSubUserList");
    }
    this.getSubUserList = getSubUserList;
  }

  @Override
  public boolean getHasNext() {
    return hasNext;
  }

  @Override
  public List<SubUser> getSubUserList() {
    return getSubUserList;
  }

  @Override
  public String toString() {
    return "SubListEvent{"
         + "hasNext=" + hasNext + ", "
         + "getSubUserList=" + getSubUserList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubListEvent) {
      SubListEvent that = (SubListEvent) o;
      // Matches any SubListEvent with the same flag and an equal list, where List.equals compares
      // element by element.
      return (this.hasNext == that.getHasNext())
           && (this.getSubUserList.equals(that.getSubUserList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1000003, XORs the boolean hash, multiplies, then XORs the list hash.
    int h = 1000003;
    h ^= hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= getSubUserList.hashCode();
    return h;
  }

}
