/*
 * Value class for a ContentTabStyleCard. The type, tab style and title fixed at construction are
 * returned by Gson-named getters and drive equality, hashing and the text form.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractFunFlow extends ContentTabStyleCard {

  private final int type;
  private final int tabStyle;
  private final String title;

  AbstractFunFlow(int type, int tabStyle, String title) {
    this.type = type;
    this.tabStyle = tabStyle;
    // A null title is refused up front, so title stays non-null for equals, hashCode and toString.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @Override
  @SerializedName("type")
  public int getType() {
    return type;
  }

  @Override
  @SerializedName("tab_style")
  public int getTabStyle() {
    return tabStyle;
  }

  @Override
  @SerializedName("title")
  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ContentTabStyleCard through its getters: type and tabStyle by value,
    // title with String.equals.
    if (o instanceof ContentTabStyleCard) {
      ContentTabStyleCard that = (ContentTabStyleCard) o;
      return type == that.getType()
          && tabStyle == that.getTabStyle()
          && title.equals(that.getTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return ((type ^ 1000003) * 1000003 ^ tabStyle) * 1000003 ^ title.hashCode();
  }

  @Override
  public String toString() {
    return "FunFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title + "}";
  }
}
