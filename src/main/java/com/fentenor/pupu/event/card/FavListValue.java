/*
 * Concrete value behind FavListEvent; only the user list is null-checked, and equals and hashCode
 * cover both the flag and the list.
 */
package com.fentenor.pupu.event.card;

import com.fentenor.pupu.model.FavUser;

import java.util.List;

final class FavListValue extends FavListEvent {
  private final boolean hasNext;
  private final List<FavUser> userList;

  FavListValue(boolean hasNext, List<FavUser> userList) {
    this.hasNext = hasNext;
    // The exception message names getUserList, matching the key toString prints rather than the
    // field name.
    if (userList == null) {
      throw new NullPointerException("Null getUserList");
    } else {
      this.userList = userList;
    }
  }

  @Override
  public List<FavUser> getUserList() {
    return userList;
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
    if (o instanceof FavListEvent) {
      FavListEvent that = (FavListEvent) o;
      // Equality accepts any FavListEvent and compares the flag first, then the lists element by
      // element through List.equals.
      return (this.hasNext == that.isHasNext())
           && (this.userList.equals(that.getUserList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the Boolean.hashCode values for true and false.
    h ^= this.hasNext ? 1231 : 1237;
    h *= 1000003;
    h ^= this.userList.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "FavListEvent{"
         + "hasNext=" + hasNext + ", "
         + "getUserList=" + userList
        + "}";
  }

}
