/*
 * Creates one detail fragment per card from the list given to setCards, and passes each one the
 * shared exit listener. A page opens in detail mode when its card's owner id equals currentCardId.
 */
package com.fentenor.pupu.adapter.detail;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.CardPagerAdapterBase;
import com.fentenor.pupu.view.ScrollExitFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardDetailPagerAdapter extends CardPagerAdapterBase {

  private List<BaseCard> cards = new ArrayList<>();
  private ScrollExitFrameLayout.ExitListener exitListener;
  private long currentCardId;

  public CardDetailPagerAdapter(FragmentManager fm) {
    super(fm);
  }

  @Override public int getCount() {
    // A null list counts as zero pages.
    return cards == null ? 0 : cards.size();
  }

  @Override public Fragment getItem(int position) {
    CardDetailFragment fragment = new CardDetailFragment();
    BaseCard card = cards.get(position);
    // Example: with currentCardId 7, a card whose owner has id 7 gets detail mode, while one with
    // no owner or a different owner id does not.
    fragment.setCard(card,
        card.getOwner() != null && currentCardId == card.getOwner().getId());
    fragment.setExitListener(exitListener);
    return fragment;
  }

  public void setExitListener(ScrollExitFrameLayout.ExitListener l) {
    exitListener = l;
  }

  public void setCards(List<BaseCard> cards, long currentId) {
    // The list is kept by reference, and no notifyDataSetChanged is called here.
    this.cards = cards;
    this.currentCardId = currentId;
  }
}
