/*
 * Immutable value class for Share with four required strings: a URL, a title, a description and a
 * photo. Each getter's @SerializedName gives its JSON key, all prefixed share_. The private field
 * names differ from these keys, so toString shows names such as tagUrl rather than share_url.
 * Equality and hashing cover all four fields in the same order.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_Share extends Share {

  private final String tagUrl;
  private final String title;
  private final String description;
  private final String photo;

  $$AutoValue_Share(
      String tagUrl,
      String title,
      String description,
      String photo) {
    // The strings are checked in turn, so the first null argument decides which field the
    // NullPointerException names.
    if (tagUrl == null) {
      throw new NullPointerException("Null tagUrl");
    }
    this.tagUrl = tagUrl;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (photo == null) {
      throw new NullPointerException("Null photo");
    }
    this.photo = photo;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Share compares equal when its four getters return equal strings; tagUrl is matched
    // against getShareUrl.
    if (o instanceof Share) {
      Share that = (Share) o;
      return (this.tagUrl.equals(that.getShareUrl()))
          && (this.title.equals(that.getTitle()))
          && (this.description.equals(that.getShareDescription()))
          && (this.photo.equals(that.getSharePhoto()));
    }
    return false;
  }

  @SerializedName("share_des")
  @Override
  public String getShareDescription() {
    return description;
  }

  @SerializedName("share_photo")
  @Override
  public String getSharePhoto() {
    return photo;
  }

  @SerializedName("share_title")
  @Override
  public String getTitle() {
    return title;
  }

  /**
   * Mixes the four string hashes in constructor order: XOR one in, multiply by 1000003, repeat;
   * reordering the steps changes the values.
   */
  @Override
  public int hashCode() {
    int h = 1000003;
    h ^= this.tagUrl.hashCode();
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.photo.hashCode();
    return h;
  }

  @SerializedName("share_url")
  @Override
  public String getShareUrl() {
    return tagUrl;
  }

  @Override
  public String toString() {
    return "Share{"
        + "tagUrl=" + tagUrl + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "photo=" + photo
        + "}";
  }

}
