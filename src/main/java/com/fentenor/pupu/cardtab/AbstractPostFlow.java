/*
 * Immutable TabBriefCard base carrying type, tab style, title and a ThemeBrief payload. All four
 * values feed equals, hashCode and toString, so two cards are equal only when their payloads are
 * equal too.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class AbstractPostFlow extends TabBriefCard {

  private final int type;
  private final int tabStyle;
  private final String title;
  private final TabBriefCard.ThemeBrief data;

  AbstractPostFlow(int type, int tabStyle, String title, TabBriefCard.ThemeBrief data) {
    this.type = type;
    this.tabStyle = tabStyle;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    // The payload is required as well as the title; both are checked before any getter can hand
    // out null.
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
  public TabBriefCard.ThemeBrief getData() {
    return data;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TabBriefCard) {
      TabBriefCard that = (TabBriefCard) o;
      return type == that.getType()
          && tabStyle == that.getTabStyle()
          && title.equals(that.getTitle())
          && data.equals(that.getData());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This is the same fold as the three-field cards with one more round: the title-stage result
    // is multiplied by 1000003 and xored with the payload hash.
    return (((type ^ 1000003) * 1000003 ^ tabStyle) * 1000003 ^ title.hashCode()) * 1000003
        ^ data.hashCode();
  }

  @Override
  public String toString() {
    return "PostFlow{type=" + type + ", tabStyle=" + tabStyle + ", title=" + title
        + ", data=" + data + "}";
  }
}
