/*
 * Forwards each position the card list controller selects to a subject; the activity passes its
 * smooth-scroll subject, so selected positions become animated scrolls of the grid.
 */
package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.re.cardList.CardListController;

import io.reactivex.rxjava3.subjects.PublishSubject;

public final class PositionCallback implements CardListController.CardListListener {

  public final PublishSubject positionSubject;

  public PositionCallback(PublishSubject positionSubject) {
    this.positionSubject = positionSubject;
  }

  @Override
  public final void onPositionSelected(final int position) {
    positionSubject.onNext(position);
  }

}
