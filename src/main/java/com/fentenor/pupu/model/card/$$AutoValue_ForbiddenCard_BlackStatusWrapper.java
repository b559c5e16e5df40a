/*
 * Holds a single black-status int as an immutable value and gives ForbiddenCard.BlackStatusWrapper
 * its accessor, text form, equality and hash.
 */
package com.fentenor.pupu.model.card;

import com.google.gson.annotations.SerializedName;

 abstract class $$AutoValue_ForbiddenCard_BlackStatusWrapper extends ForbiddenCard.BlackStatusWrapper {

  private final int blackStatus;

  $$AutoValue_ForbiddenCard_BlackStatusWrapper(
      int blackStatus) {
    this.blackStatus = blackStatus;
  }

  @SerializedName("black_status")
  @Override
  public int getBlackStatus() {
    return blackStatus;
  }

  @Override
  public String toString() {
    return "BlackStatusWrapper{"
        + "blackStatus=" + blackStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through getBlackStatus(), so any BlackStatusWrapper with the same status
    // matches.
    if (o instanceof ForbiddenCard.BlackStatusWrapper) {
      ForbiddenCard.BlackStatusWrapper that = (ForbiddenCard.BlackStatusWrapper) o;
      return (this.blackStatus == that.getBlackStatus());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash is (1 * 1000003) ^ blackStatus, so status 0 gives 1000003.
    int h = 1;
    h *= 1000003;
    h ^= blackStatus;
    return h;
  }

}
