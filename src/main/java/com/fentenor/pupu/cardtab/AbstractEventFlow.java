/*
 * Immutable holder for a flow card's type, tab style and title. The getters carry the Gson
 * serialized names, and equals and hashCode are computed from the same three values.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractEventFlow extends TabCard {

  private final int type;
  private final int tabStyle;
  private final String title;

  AbstractEventFlow(int type, int tabStyle, String title) {
    this.type = type;
    this.tabStyle = tabStyle;
    // Title is the only reference field, so it is the one value rejected when null; type and
    // tabStyle take whatever ints are passed.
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
    // Accepts any TabCard, not just this class, and reads the other side through its getters. Two
    // different TabCard implementations holding equal values therefore count as equal.
    if (o instanceof TabCard) {
      TabCard that = (TabCard) o;
      return type == that.getType()
          && tabStyle == that.getTabStyle()
          && title.equals(that.getTitle());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded into the running value with an XOR and a multiply by 1000003; for type
    // 1 the first step gives 1 ^ 1000003 = 1000002.
    return ((type ^ 1000003) * 1000003 ^ tabStyle) * 1000003 ^ title.hashCode();
  }

  @Override
  public String toString() {
    return "EventFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title + "}";
  }

}
