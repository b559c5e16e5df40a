/*
 * Builds the salon tab's binder source by wrapping the salon card and its loaded content in a
 * SalonEntranceData.
 */
package com.fentenor.pupu.ui.home.entrance;

import com.fentenor.pupu.m0.packages.SalonContent;
import com.fentenor.pupu.cardtab.TabDataCard;

public final class EntranceTabFactory {

  public static HomeEntranceFragment.TabBinderSource create(TabDataCard salon, SalonContent feed) {
    return new SalonEntranceData(salon, feed);
  }

}
