package com.fentenor.pupu.ui.base;

/**
 * Asks the host of a card list for more cards. Hosts implement the one they use.
 */
public interface PagingCallback {

    /**
     * The list was paged to the given cursor.
     */
    default void onPageNavigated(long cursor) {
    }

    /**
     * The list reached its end; the next cards come after lastCardId.
     */
    default void onLoadMore(long lastCardId) {
    }
}
