package com.fentenor.pupu.re.cardList;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drives the position of a card grid built by CardListBuilder: a tap on the back view returns to
 * the first position (the first card after the preface for the package's creator), and the
 * listener is told each position to scroll to.
 */
public class CardListController {

    private final CardListListener listener;

    private int startPosition;

    public CardListController(Context context, RecyclerView list, View backView,
            CardListListener listener) {
        this.listener = listener;
        backView.setOnClickListener(v -> listener.onPositionSelected(startPosition));
    }

    /**
     * The creator's list begins with the preface card, so its first card is at position 1.
     */
    public void setCreatorMode(boolean creator) {
        startPosition = creator ? 1 : 0;
    }

    /**
     * Makes the position the start of the list and scrolls to it.
     */
    public void selectPosition(int position) {
        startPosition = position;
        listener.onPositionSelected(position);
    }

    public void init(int position) {
        selectPosition(position);
    }

    public void setup(int position) {
        selectPosition(position);
    }

    public interface CardListListener {

        void onPositionSelected(int position);
    }
}
