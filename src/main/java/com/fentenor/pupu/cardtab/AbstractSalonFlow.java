/*
 * Stores a flow card's type, tab style, title and TabDataContent payload, each exposed through a
 * Gson-named getter. Equality is defined over all four, so cards with the same header fields but
 * different payloads differ.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractSalonFlow extends TabDataCard {

  private final int type;
  private final int tabStyle;
  private final String title;
  private final TabDataCard.TabDataContent data;

  AbstractSalonFlow(int type, int tabStyle, String title, TabDataCard.TabDataContent data) {
    this.type = type;
    this.tabStyle = tabStyle;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // A null payload is rejected just like a null title, because equals and hashCode call methods
    // on data directly.
    if (data == null) {
      throw new NullPointerException("Null data");
    }
    this.data = data;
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
  @SerializedName("data")
  public TabDataCard.TabDataContent getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any TabDataCard; the payload comparison is left to the payload's own equals.
    if (o instanceof TabDataCard) {
      TabDataCard that = (TabDataCard) o;
      return type == that.getType()
          && tabStyle == that.getTabStyle()
          && title.equals(that.getTitle())
          && data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (((type ^ 1000003) * 1000003 ^ tabStyle) * 1000003 ^ title.hashCode()) * 1000003
        ^ data.hashCode();
  }

  @Override
  public String toString() {
    return "SalonFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title
        + ", data=" + data + "}";
  }
}
