/*
 * Holds a salon tab card together with its loaded salon content so the entrance fragment can bind
 * them through TabBinderSource; both getters return the constructor arguments as given.
 */
package com.fentenor.pupu.ui.home.entrance;

import com.fentenor.pupu.m0.packages.SalonContent;
import com.fentenor.pupu.cardtab.TabDataCard;

/**
 * 沙龙Tab
 */
final class SalonEntranceData implements HomeEntranceFragment.TabBinderSource {
  final TabDataCard salon;
  final SalonContent feed;

  SalonEntranceData(TabDataCard salon, SalonContent feed) {
    this.salon = salon;
    this.feed = feed;
  }

  @Override
  public TabDataCard getTabBinding() {
    return salon;
  }

  @Override
  public SalonContent getCardBinder() {
    return feed;
  }
}
