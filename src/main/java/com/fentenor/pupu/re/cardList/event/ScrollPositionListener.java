package com.fentenor.pupu.re.cardList.event;

import com.fentenor.pupu.re.cardList.CardListController;

import f.a.a.i.b_2;

/**
 * Forwards each position the controller selects to positionSubject. The activity passes its
 * scrollPositionRelay here.
 */
public final class ScrollPositionListener implements CardListController.CardListListener {

  public final b_2<Integer> positionSubject;

  public ScrollPositionListener(b_2<Integer> positionSubject) {
    this.positionSubject = positionSubject;
  }

  @Override
  public final void onPositionSelected(int position) {
    this.positionSubject.e(position);
  }
}
