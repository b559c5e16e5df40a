/*
 * Immutable value class for ShareData, holding the same four required share strings and keys as
 * Share plus a required preview URL. Every string is null-checked in the constructor. equals,
 * hashCode and toString use all five fields.
 */
package com.fentenor.pupu.model;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_ShareData extends ShareData {

  private final String tagUrl;
  private final String title;
  private final String description;
  private final String photo;
  private final String previewUrl;

  $$AutoValue_ShareData(
      String tagUrl,
      String title,
      String description,
      String photo,
      String previewUrl) {
    // The first null argument, in this order, throws NullPointerException naming that field, so no
    // partly built object is returned.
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
    if (previewUrl == null) {
      throw new NullPointerException("Null previewUrl");
    }
    this.previewUrl = previewUrl;
  }

  /**
   * previewUrl is the only field whose JSON key, preview_url, has no share_ prefix.
   */
  @SerializedName("preview_url")
  @Override
  public String getPreviewUrl() {
    return previewUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through ShareData's getters, so any ShareData with five equal strings matches.
    if (o instanceof ShareData) {
      ShareData that = (ShareData) o;
      return (this.tagUrl.equals(that.getShareUrl()))
          && (this.title.equals(that.getTitle()))
          && (this.description.equals(that.getShareDescription()))
          && (this.photo.equals(that.getSharePhoto()))
          && (this.previewUrl.equals(that.getPreviewUrl()));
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
   * XORs each field's hash in and multiplies by 1000003 between fields, five steps in constructor
   * order; int overflow wraps and the result may be negative.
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
    h *= 1000003;
    h ^= this.previewUrl.hashCode();
    return h;
  }

  @SerializedName("share_url")
  @Override
  public String getShareUrl() {
    return tagUrl;
  }

  /**
   * Labels use field names such as tagUrl and previewUrl, not the JSON keys.
   */
  @Override
  public String toString() {
    return "ShareData{"
        + "tagUrl=" + tagUrl + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "photo=" + photo + ", "
        + "previewUrl=" + previewUrl
        + "}";
  }

}
