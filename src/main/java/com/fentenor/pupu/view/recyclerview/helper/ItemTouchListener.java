package com.fentenor.pupu.view.recyclerview.helper;

/**
 * Told of the drags and swipes that SimpleItemTouchHelperCallback sees, by adapter position.
 */
public interface ItemTouchListener {

    boolean onItemMove(int fromPosition, int toPosition);

    void onItemSwiped(int position);
}
