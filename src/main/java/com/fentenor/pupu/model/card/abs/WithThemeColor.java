/*
 * Contract for a card that supplies its theme colour as a string.
 */
package com.fentenor.pupu.model.card.abs;

public interface WithThemeColor {

    /**
     * 用于获取卡片的主题色
     */
    String getThemeColor();
}
