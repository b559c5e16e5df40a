/*
 * Immutable ThemeBrief value holding theme style, title, related id and brief text. Its getters
 * carry Gson names, and equality and hashing cover all four fields.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

abstract class PostFlowDataImpl extends TabBriefCard.ThemeBrief {

  private final int themeStyle;
  private final String title;
  private final long relatePgId;
  private final String brief;

  PostFlowDataImpl(int themeStyle, String title, long relatePgId, String brief) {
    this.themeStyle = themeStyle;
    // Both strings are required; the int and long fields accept any value, including 0.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    this.relatePgId = relatePgId;
    if (brief == null) {
      throw new NullPointerException("Null brief");
    }
    this.brief = brief;
  }

  @Override
  @SerializedName("theme_style")
  public int getThemeStyle() {
    return themeStyle;
  }

  @Override
  @SerializedName("title")
  public String getTitle() {
    return title;
  }

  @Override
  @SerializedName("relate_pg_id")
  public long getRelatePgId() {
    return relatePgId;
  }

  @Override
  @SerializedName("brief")
  public String getBrief() {
    return brief;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ThemeBrief with equal values matches, whichever class implements it.
    if (o instanceof TabBriefCard.ThemeBrief) {
      TabBriefCard.ThemeBrief that = (TabBriefCard.ThemeBrief) o;
      return themeStyle == that.getThemeStyle()
          && title.equals(that.getTitle())
          && relatePgId == that.getRelatePgId()
          && brief.equals(that.getBrief());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = ((themeStyle ^ 1000003) * 1000003 ^ title.hashCode()) * 1000003;
    // The long is folded into an int by xoring its high 32 bits into the low ones before the cast.
    // For relatePgId 4294967297 (2^32 + 1) the xor gives 2^32, which casts to 0.
    return (h ^ (int) (relatePgId ^ relatePgId >>> 32)) * 1000003 ^ brief.hashCode();
  }

  @Override
  public String toString() {
    return "Data{themeStyle=" + themeStyle + ", title=" + title + ", pgId=" + relatePgId
        + ", brief=" + brief + "}";
  }

}
