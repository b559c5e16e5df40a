/*
 * Pairs a tab's brief card with its card-list source so the entrance fragment can read both
 * through TabSource; the two getters return the constructor arguments unchanged.
 */
package com.fentenor.pupu.ui.home.entrance;

import com.fentenor.pupu.m0.cards.CardListTask;
import com.fentenor.pupu.cardtab.TabBriefCard;

/**
 * 卡片Tab模型
 */
final class EntranceTabData implements HomeEntranceFragment.TabSource {
  final TabBriefCard tab;
  final CardListTask.CardSource item;

  EntranceTabData(TabBriefCard tab, CardListTask.CardSource item) {
    this.tab = tab;
    this.item = item;
  }

  @Override
  public TabBriefCard getTabBinding() {
    return tab;
  }

  @Override
  public CardListTask.CardSource getTabCardBinder() {
    return item;
  }
}
