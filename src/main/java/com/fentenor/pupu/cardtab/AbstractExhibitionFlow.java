/*
 * Holds a flow card's type, tab style and title as final fields and exposes them through getters
 * that carry Gson serialized names. The equals, hashCode and toString methods are derived from the
 * same three values.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractExhibitionFlow extends ContentTabCard {

  private final int type;
  private final int tabStyle;
  private final String title;

  AbstractExhibitionFlow(int type, int tabStyle, String title) {
    this.type = type;
    this.tabStyle = tabStyle;
    // A null title fails here at construction, so equals and hashCode can later call title methods
    // without a null check.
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
    // Any ContentTabCard matches when its getters return the same values, whichever class
    // implements it.
    if (o instanceof ContentTabCard) {
      ContentTabCard that = (ContentTabCard) o;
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
    return "ExhibitionFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title + "}";
  }
}
