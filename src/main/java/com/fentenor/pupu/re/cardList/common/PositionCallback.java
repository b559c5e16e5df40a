package com.fentenor.pupu.re.cardList.common;

import com.fentenor.pupu.re.cardList.CardListController;

import f.a.a.i.b_2;

/**
 * Forwards each position reported by the list controller into the given subject. The activity
 * passes its smooth-scroll subject here.
 */
public final class PositionCallback implements CardListController.CardListListener {

  public final b_2 positionSubject;

  public PositionCallback(b_2 positionSubject) {
    this.positionSubject = positionSubject;
  }

  @Override
  public final void onPosition(final int position) {
    positionSubject.e(position);
  }

}
