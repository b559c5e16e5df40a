/*
 * Factory that pairs a tab's brief card with its card source as a HomeEntranceFragment.TabSource.
 */
package com.fentenor.pupu.ui.home.entrance;

import com.fentenor.pupu.m0.cards.CardListTask;
import com.fentenor.pupu.cardtab.TabBriefCard;

public final class EntranceBinders {
  public static HomeEntranceFragment.TabSource createTabSource(TabBriefCard tab, CardListTask.CardSource source) {
    return new EntranceTabData(tab, source);
  }
}
