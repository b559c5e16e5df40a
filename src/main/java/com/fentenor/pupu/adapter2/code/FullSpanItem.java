package com.fentenor.pupu.adapter2.code;

/**
 * Marks a list item that spans both rows and columns of a block in the card grid (see CardListBuilder).
 */
public interface FullSpanItem {
}
