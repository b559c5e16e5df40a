/*
 * Immutable value class for PackageItem with ten fields: six non-null strings checked in the
 * constructor and four ints. Each getter carries the Gson JSON key for its value through
 * @SerializedName. Several private field names differ from both the keys and the getters, so the
 * mapping has to be read from the annotations. equals, hashCode and toString all cover the same
 * ten fields, which keeps equal objects hashing alike.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PackageItem extends PackageItem {

  private final int sid;
  private final String holderTitle;
  private final String business;
  private final String photoUrl;
  private final String photoPreviewUrl;
  private final String des;
  private final int status;
  private final int createStatus;
  private final int belongCategory;
  private final String label;

  /**
   * Any null string argument throws NullPointerException naming that field; the ints take any
   * value, including zero or negative.
   */
  $$AutoValue_PackageItem(
      int sid,
      String holderTitle,
      String business,
      String photoUrl,
      String photoPreviewUrl,
      String des,
      int status,
      int createStatus,
      int belongCategory,
      String label) {
    this.sid = sid;
    if (holderTitle == null) {
      throw new NullPointerException("Null holderTitle");
    }
    this.holderTitle = holderTitle;
    if (business == null) {
      throw new NullPointerException("Null business");
    }
    this.business = business;
    if (photoUrl == null) {
      throw new NullPointerException("Null photoUrl");
    }
    this.photoUrl = photoUrl;
    if (photoPreviewUrl == null) {
      throw new NullPointerException("Null photoPreviewUrl");
    }
    this.photoPreviewUrl = photoPreviewUrl;
    if (des == null) {
      throw new NullPointerException("Null des");
    }
    this.des = des;
    this.status = status;
    this.createStatus = createStatus;
    this.belongCategory = belongCategory;
    if (label == null) {
      throw new NullPointerException("Null label");
    }
    this.label = label;
  }

  @SerializedName("belong_category")
  @Override
  public int getBelongCategory() {
    return belongCategory;
  }

  @SerializedName("p_business")
  @Override
  public String getPBusiness() {
    return business;
  }

  @SerializedName("create_status")
  @Override
  public int getCreateStatus() {
    return createStatus;
  }

  @SerializedName("description")
  @Override
  public String getDescription() {
    return des;
  }

  /**
   * Compares against any PackageItem through its getters, so an instance of another subclass
   * holding the same ten values is equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PackageItem) {
      PackageItem that = (PackageItem) o;
      // The private field sid is matched with getId and holderTitle with getTitle, following the
      // getter mapping in this class.
      return (this.sid == that.getId())
          && (this.holderTitle.equals(that.getTitle()))
          && (this.business.equals(that.getPBusiness()))
          && (this.photoUrl.equals(that.getPhotoUrl()))
          && (this.photoPreviewUrl.equals(that.getPhotoPreviewUrl()))
          && (this.des.equals(that.getDescription()))
          && (this.status == that.getStatus())
          && (this.createStatus == that.getCreateStatus())
          && (this.belongCategory == that.getBelongCategory())
          && (this.label.equals(that.getLabel()));
    }
    return false;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return holderTitle;
  }

  @SerializedName("label")
  @Override
  public String getLabel() {
    return label;
  }

  /**
   * For each field in constructor order, XORs in its hash (ints as they are) and multiplies by
   * 1000003 before the next one; int overflow wraps silently. Reordering the fields changes the
   * hash but not equality.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.sid;
    h *= 1000003;
    h ^= this.holderTitle.hashCode();
    h *= 1000003;
    h ^= this.business.hashCode();
    h *= 1000003;
    h ^= this.photoUrl.hashCode();
    h *= 1000003;
    h ^= this.photoPreviewUrl.hashCode();
    h *= 1000003;
    h ^= this.des.hashCode();
    h *= 1000003;
    h ^= this.status;
    h *= 1000003;
    h ^= this.createStatus;
    h *= 1000003;
    h ^= this.belongCategory;
    h *= 1000003;
    h ^= this.label.hashCode();
    return h;
  }

  @SerializedName("photo_preview_url")
  @Override
  public String getPhotoPreviewUrl() {
    return photoPreviewUrl;
  }

  @SerializedName("photo_url")
  @Override
  public String getPhotoUrl() {
    return photoUrl;
  }

  /**
   * The JSON key id maps to the field named sid.
   */
  @SerializedName("id")
  @Override
  public int getId() {
    return sid;
  }

  @SerializedName("status")
  @Override
  public int getStatus() {
    return status;
  }

  /**
   * Prints the private field names, not the JSON keys, e.g. sid=5 rather than id=5.
   */
  @Override
  public String toString() {
    return "PackageItem{"
        + "sid=" + sid + ", "
        + "holderTitle=" + holderTitle + ", "
        + "business=" + business + ", "
        + "photoUrl=" + photoUrl + ", "
        + "photoPreviewUrl=" + photoPreviewUrl + ", "
        + "des=" + des + ", "
        + "status=" + status + ", "
        + "createStatus=" + createStatus + ", "
        + "belongCategory=" + belongCategory + ", "
        + "label=" + label
        + "}";
  }

}
