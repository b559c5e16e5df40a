/*
 * Contract for a card that exposes the URL of its cover image.
 */
package com.fentenor.pupu.model.card.abs;

public interface WithCoverUrl {

    /**
     * @return 卡片封面图的url
     */
    String getCoverUrl();
}
