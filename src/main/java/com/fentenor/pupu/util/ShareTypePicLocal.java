/*
 * Immutable holder for the local image path that ShareTypePic shares; construction rejects null,
 * and equality and hashing depend on that path alone.
 */
package com.fentenor.pupu.util;

final class ShareTypePicLocal extends ShareTypePic {

  private final String localThumbUrl;

  ShareTypePicLocal(String localThumbUrl) {
    if (localThumbUrl == null) {
      throw new NullPointerException("Null localThumbUrl");
    }
    this.localThumbUrl = localThumbUrl;
  }

  @Override
  String getLocalThumbUrl() {
    return localThumbUrl;
  }

  @Override
  public String toString() {
    return "ShareTypePic{"
        + "localThumbUrl=" + localThumbUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShareTypePic with an equal path matches, since the other side is read through
    // getLocalThumbUrl.
    if (o instanceof ShareTypePic) {
      ShareTypePic that = (ShareTypePic) o;
      return (this.localThumbUrl.equals(that.getLocalThumbUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR the path's hash code.
    int h = 1;
    h *= 1000003;
    h ^= localThumbUrl.hashCode();
    return h;
  }

}
