/*
 * Card-list fragment that TreasureActivity fills through setCards; its setupView adds nothing.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import com.fentenor.pupu.ui.base.CommonCardListFragment;

public class TreasureFragment extends CommonCardListFragment {

  public TreasureFragment() {

  }

  @Override
  public void setupView(View view) {
  }
}
