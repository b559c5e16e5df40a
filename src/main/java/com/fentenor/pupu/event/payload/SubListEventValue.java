/*
 * Concrete value behind SubListEvent, laid out like FavListValue: the list is required, and equals
 * and hashCode cover both the flag and the list.
 */
package com.fentenor.pupu.event.payload;

import com.fentenor.pupu.model.SubUser;

import java.util.List;

final class SubListEventValue extends SubListEvent {
  private final boolean hasNext;
  private final List<SubUser> subUserList;

  SubListEventValue(boolean hasNext, List<SubUser> subUserList) {
    this.hasNext = hasNext;
    // An empty list passes this check; only null is rejected, with a message naming
    // getSubUserList.
    if (subUserList == null) {
      throw new NullPointerException("Null getSubUserList");
    } else {
      this.subUserList = subUserList;
    }
  }

  @Override
  public List<SubUser> getSubUserList() {
    return subUserList;
  }

  @Override
  public boolean isHasNext() {
    return hasNext;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SubListEvent) {
      SubListEvent that = (SubListEvent) o;
      // Events holding lists of equal contents but of different List classes can still be equal,
      // because List.equals compares elements in order.
      return (this.hasNext == that.isHasNext())
           && (this.subUserList.equals(that.getSubUserList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    // The list hash is computed from every element on each call, since nothing is cached, so its
    // cost grows with the list's length.
    h ^= this.subUserList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "SubListEvent{"
         + "hasNext=" + hasNext + ", "
         + "getSubUserList=" + subUserList
        + "}";
  }

}
