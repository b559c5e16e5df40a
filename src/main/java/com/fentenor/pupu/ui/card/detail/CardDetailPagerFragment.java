/*
 * Hosts a ViewPager of card detail pages and serves as the CardDetailView through which the detail
 * activities read and replace the card list and move between pages. The adapter and pager exist
 * only after onCreateView.
 */
package com.fentenor.pupu.ui.card.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.detail.CardDetailFragment;
import com.fentenor.pupu.adapter.detail.CardDetailPagerAdapter;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.view.ScrollExitFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class CardDetailPagerFragment extends BaseFragment implements CardDetailView {

  private ViewPager viewPager;
  private CardDetailPagerAdapter pagerAdapter;
  private List<BaseCard> cards = new ArrayList<>();

  @Override
  public void setScrollExitListener(ScrollExitFrameLayout.ExitListener listener) {
    // Before onCreateView the adapter is null, and the listener is dropped.
    if (pagerAdapter != null) {
      pagerAdapter.setExitListener(listener);
    }
  }

  @Override
  public void setCurrentPosition(int position) {
    if (getActivity().isFinishing()) {
      return;
    }
    // instantiateItem returns the existing page fragment for this position, or creates one, and it
    // is then refreshed with the card at that same index.
    CardDetailFragment f = (CardDetailFragment) pagerAdapter.instantiateItem(viewPager, position);
    if (f != null) {
      f.updateCard(cards.get(position));
    }
  }

  @Override
  public int getItemPosition(int position) {
    // Clamps before moving: with 5 pages, position 7 becomes 4 and -2 becomes 0. With no pages the
    // result is -1 and the pager is left alone.
    if (position < 0) {
      position = 0;
    } else if (position >= pagerAdapter.getCount()) {
      position = pagerAdapter.getCount() - 1;
    }
    if (position >= 0 && position < pagerAdapter.getCount()) {
      viewPager.setCurrentItem(position);
    }
    return position;
  }

  @Override
  public List<BaseCard> getCardList() {
    return cards;
  }

  @Override
  public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
    viewPager.addOnPageChangeListener(listener);
  }

  @Override
  public void setCardList(List<BaseCard> cards, long sourceId) {
    // Keeps the caller's list object itself. Later in-place edits to it, such as those made
    // through getCardList, are the pager's data.
    this.cards = cards;
    int position = viewPager.getCurrentItem();
    pagerAdapter.setCards(this.cards, sourceId);
    // Setting the adapter again makes the pager rebuild its pages, and the index read beforehand
    // is then restored without animation.
    viewPager.setAdapter(pagerAdapter);
    viewPager.setCurrentItem(position, false);
  }

  @Override
  public int getCurrentPosition() {
    return viewPager.getCurrentItem();
  }

  @Override
  public BaseCard getCurrentCard() {
    int position = viewPager.getCurrentItem();
    if (position >= 0 && position < cards.size()) {
      return cards.get(position);
    }
    return null;
  }

  @Override
  @Nullable
  public View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_detail_pager, container, false);
    viewPager = view.findViewById(R.id.viewPager);
    pagerAdapter = new CardDetailPagerAdapter(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    return view;
  }
}
