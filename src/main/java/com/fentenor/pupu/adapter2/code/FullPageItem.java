package com.fentenor.pupu.adapter2.code;

/**
 * Marks a list item that fills a whole page (2x2 block) of the card grid (see CardListBuilder).
 */
public interface FullPageItem {
}
