/*
 * Bridges CardListController to Rx: each position the controller reports is emitted on the given
 * subject, which the activity turns into a smooth scroll.
 */
package com.fentenor.pupu.re.cardList.event;

import com.fentenor.pupu.re.cardList.CardListController;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class ScrollPositionListener implements CardListController.CardListListener {

  public final PublishSubject<Integer> positionSubject;

  public ScrollPositionListener(PublishSubject<Integer> positionSubject) {
    this.positionSubject = positionSubject;
  }

  @Override
  public final void onPositionSelected(int position) {
    this.positionSubject.onNext(position);
  }
}
