/*
 * Contract for a card that exposes a single title string.
 */
package com.fentenor.pupu.model.card.abs;

public interface WithTitle {

    /**
     * @return 卡片标题
     */
    String getTitle();
}
