/*
 * Turns CardListController's position callbacks into emissions on a PublishSubject. Each selected
 * position is passed on unchanged to every subscriber, such as the smooth-scroll subscription in
 * RecruitListActivity.
 */
package com.fentenor.pupu.ui.card.small;

import com.fentenor.pupu.re.cardList.CardListController;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ScrollPositionListener implements CardListController.CardListListener {
    public final PublishSubject positionSubject;

    public ScrollPositionListener(PublishSubject subject) {
        positionSubject = subject;
    }

    @Override
    public final void onPositionSelected(int position) {
        positionSubject.onNext(position);
    }
}
