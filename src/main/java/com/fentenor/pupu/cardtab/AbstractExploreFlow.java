/*
 * Immutable CardTabCard base that stores type, tab style and title, reports them through getters
 * with Gson names, and bases equality and hashing on them.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractExploreFlow extends CardTabCard {

  private final int type;
  private final int tabStyle;
  private final String title;

  AbstractExploreFlow(int type, int tabStyle, String title) {
    this.type = type;
    this.tabStyle = tabStyle;
    // A null title is rejected with a NullPointerException; the two int fields need no check.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
  }

  @SerializedName("type")
  @Override
  public int getType() {
    return type;
  }

  @SerializedName("tab_style")
  @Override
  public int getTabStyle() {
    return tabStyle;
  }

  @SerializedName("title")
  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CardTabCard) {
      CardTabCard that = (CardTabCard) o;
      return type == that.getType()
          && tabStyle == that.getTabStyle()
          && title.equals(that.getTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // For example, type 2 gives 2 ^ 1000003 = 1000001 as the first term. That term is then
    // multiplied, xored with tabStyle, multiplied again and xored with the title hash, and int
    // overflow is allowed throughout.
    return ((type ^ 1000003) * 1000003 ^ tabStyle) * 1000003 ^ title.hashCode();
  }

  @Override
  public String toString() {
    return "ExploreFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title + "}";
  }
}
