/*
 * Carries the single image URL an image card detail screen opens with. The constructor rejects
 * null, so equals, hashCode and toString never check it, and equality holds against any
 * ImageCardParams whose getImageUrl returns an equal string.
 */
package com.fentenor.pupu.ui.card.detail;

abstract class ImageCardDetailParams extends ImageCardDetailActivity.ImageCardParams {

  private final String photoUrl;

  ImageCardDetailParams(String photoUrl) {
    if (photoUrl == null) {
      throw new NullPointerException("Null photoUrl");
    }
    this.photoUrl = photoUrl;
  }

  @Override
  String getImageUrl() {
    return photoUrl;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ImageCardDetailActivity.ImageCardParams) {
      ImageCardDetailActivity.ImageCardParams that = (ImageCardDetailActivity.ImageCardParams) o;
      return photoUrl.equals(that.getImageUrl());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Equal URLs give equal string hashes, so the xor with a constant keeps hashCode consistent
    // with equals.
    return photoUrl.hashCode() ^ 1000003;
  }

  @Override
  public String toString() {
    return "IntentParams{photoUrl=" + photoUrl + "}";
  }
}
