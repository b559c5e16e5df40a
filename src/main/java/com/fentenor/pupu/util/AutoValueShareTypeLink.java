/*
 * Immutable value holder for a link share: it keeps the url, title, description and thumbnail url
 * that ShareTypeLink's share methods read through their abstract getters. It adds toString, equals
 * and hashCode over those four strings. ShareFactory.createLinkShare builds it from a Share model.
 */
package com.fentenor.pupu.util;

final class AutoValueShareTypeLink extends ShareTypeLink {

  private final String url;

  private final String title;

  private final String description;

  private final String thumbUrl;

  AutoValueShareTypeLink(
      String url,
      String title,
      String description,
      String thumbUrl) {
    // Each argument is checked just before its field is set, in declaration order, so the first
    // null argument decides which NullPointerException is thrown and no instance is built.
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (description == null) {
      throw new NullPointerException("Null des");
    }
    this.description = description;
    if (thumbUrl == null) {
      throw new NullPointerException("Null thumbUrl");
    }
    this.thumbUrl = thumbUrl;
  }

  @Override
  String getUrl() {
    return url;
  }

  @Override
  String getTitle() {
    return title;
  }

  @Override
  String getDescription() {
    return description;
  }

  @Override
  String getThumbUrl() {
    return thumbUrl;
  }

  @Override
  public String toString() {
    return "ShareTypeLink{"
        + "url=" + url + ", "
        + "title=" + title + ", "
        + "des=" + description + ", "
        + "thumbUrl=" + thumbUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ShareTypeLink can match, not only this class, because the other side's fields are read
    // through its getters.
    if (o instanceof ShareTypeLink) {
      ShareTypeLink that = (ShareTypeLink) o;
      return (this.url.equals(that.getUrl()))
           && (this.title.equals(that.getTitle()))
           && (this.description.equals(that.getDescription()))
           && (this.thumbUrl.equals(that.getThumbUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field in equals order multiplies by 1000003 and XORs in that
    // field's hash; int overflow wraps silently. Equal objects hash the same because both methods
    // use the same four fields.
    int h = 1;
    h *= 1000003;
    h ^= url.hashCode();
    h *= 1000003;
    h ^= title.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= thumbUrl.hashCode();
    return h;
  }

}
