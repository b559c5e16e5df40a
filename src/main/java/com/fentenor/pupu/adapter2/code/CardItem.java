package com.fentenor.pupu.adapter2.code;

/**
 * Marks a list item that is laid out with a card's aspect ratio in the card grid (see CardListBuilder).
 */
public interface CardItem {
}
