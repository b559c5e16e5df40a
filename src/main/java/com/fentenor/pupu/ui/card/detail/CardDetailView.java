/*
 * Lets callers read and move the current page of a paging card detail screen, replace its cards
 * together with the id of the card to focus, and attach page-change and scroll-to-exit listeners.
 */
package com.fentenor.pupu.ui.card.detail;

import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.view.ScrollExitFrameLayout;

import java.util.List;

public interface CardDetailView {

  List<BaseCard> getCardList();

  BaseCard getCurrentCard();

  int getCurrentPosition();

  int getItemPosition(int cardId);

  void setCurrentPosition(int currentPosition);

  void setCardList(List<BaseCard> theCardList, long currentCardId);

  void addPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener);

  void setScrollExitListener(ScrollExitFrameLayout.ExitListener exitListener);
}
