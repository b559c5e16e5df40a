package com.fentenor.pupu.ui.card.small;

import com.fentenor.pupu.re.cardList.CardListController;

import f.a.a.i.b_2;

/**
 * Forwards each scrollTo position unchanged to the subject given at construction.
 */
public final class ScrollPositionListener implements CardListController.CardListListener {
    public final b_2 positionSubject;

    public ScrollPositionListener(b_2 subject) {
        positionSubject = subject;
    }

    @Override
    public final void scrollTo(int position) {
        positionSubject.e(position);
    }
}
