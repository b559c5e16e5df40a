/*
 * Holds the package id and create flag behind CommonCardListActivity.IntentParams as an immutable
 * value, with equality, hashing and text built from those two fields only; ParcelableIntentParams
 * extends it with the parcel format, and IntentParams.create returns that subclass.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.re.cardList.common.CommonCardListActivity.IntentParams;

abstract class AbstractIntentParams extends IntentParams {

  private final long id;
  private final boolean actionCreate;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof IntentParams) {
      IntentParams that = (IntentParams) o;
      return (this.id == that.getId())
          && (this.actionCreate == that.isActionCreate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XORs the high and low 32 bits of the id so both halves affect the int hash; 1231 and 1237
    // below are the usual true and false hashes for booleans.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.actionCreate ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "IntentParams{"
        + "pgId=" + id
        + ", actionCreate=" + actionCreate
        + "}";
  }

  AbstractIntentParams(long id, boolean actionCreate) {
    this.id = id;
    this.actionCreate = actionCreate;
  }

  @Override
  long getId() {
    return id;
  }

  @Override
  boolean isActionCreate() {
    return actionCreate;
  }
}
