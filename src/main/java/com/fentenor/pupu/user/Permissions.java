package com.fentenor.pupu.user;

import com.google.gson.annotations.SerializedName;

/**
 * What the signed-in user may do, from the account record's "permissions" object. A key the
 * server leaves out reads as false, so nothing is allowed unless the server says so.
 */
public final class Permissions {
  @SerializedName("can_edit") private boolean canEdit;

  /** True when the user may edit salon content. */
  public boolean canEdit() {
    return canEdit;
  }

  @Override
  public boolean equals(Object o) {
    return o instanceof Permissions && ((Permissions) o).canEdit == canEdit;
  }

  @Override
  public int hashCode() {
    return canEdit ? 1231 : 1237;
  }

  @Override
  public String toString() {
    return "Permissions{canEdit=" + canEdit + "}";
  }
}
