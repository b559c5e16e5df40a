/*
 * Common getters for every tab card, each mapped by @SerializedName to the JSON key the adapters
 * use.
 */
package com.fentenor.pupu.cardtab;

import com.google.gson.annotations.SerializedName;

/**
 * 带类型、标签样式和标题的卡片
 */
public interface TabCardInfo<T> {
    @SerializedName("type")
    int getType();

    @SerializedName("tab_style")
    int getTabStyle();

    @SerializedName("title")
    String getTitle();
}
