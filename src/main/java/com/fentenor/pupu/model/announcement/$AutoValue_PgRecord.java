/*
 * Immutable value holding a package record's id, type and required PUPackage data. Equality takes
 * any PgRecord and compares field by field through its getters, and the hash combines the same
 * three fields.
 */
package com.fentenor.pupu.model.announcement;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUPackage;

abstract class $AutoValue_PgRecord extends PgRecord {

  private final long id;
  private final int type;
  private final PUPackage data;

  $AutoValue_PgRecord(
      long id,
      int type,
      PUPackage data) {
    this.id = id;
    this.type = type;
    // Because data is never null after this check, equals and hashCode use it directly.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
  }

  @SerializedName("id")
  @Override
  public long getId() {
    return id;
  }

  @SerializedName("type")
  @Override
  public int getType() {
    return type;
  }

  @Override
  public PUPackage getData() {
    return data;
  }

  @Override
  public String toString() {
    return "PgRecord{"
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "data=" + data
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PgRecord) {
      PgRecord that = (PgRecord) o;
      return (this.id == that.getId())
           && (this.type == that.getType())
           && (this.data.equals(that.getData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // XOR of the upper and lower halves reduces the long id to an int: id 7 stays 7, and id 2^32 +
    // 3 gives 1 ^ (2^32 + 3), which truncates to 2.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type;
    h *= 1000003;
    h ^= data.hashCode();
    return h;
  }

}
