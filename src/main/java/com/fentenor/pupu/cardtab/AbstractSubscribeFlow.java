/*
 * Immutable CardTabStyleCard base holding type, tab style and title. Its getters are named for
 * Gson, and equals, hashCode and toString are all built from those fields.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractSubscribeFlow extends CardTabStyleCard {

  private final int type;
  private final int tabStyle;
  private final String title;

  AbstractSubscribeFlow(int type, int tabStyle, String title) {
    this.type = type;
    this.tabStyle = tabStyle;
    // Title must be non-null; a null here throws at once rather than surfacing later in equals or
    // hashCode.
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
    // Equality is by value against any CardTabStyleCard, reading the other side through its
    // getters.
    if (o instanceof CardTabStyleCard) {
      CardTabStyleCard that = (CardTabStyleCard) o;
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
    return "SubscribeFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title + "}";
  }
}
