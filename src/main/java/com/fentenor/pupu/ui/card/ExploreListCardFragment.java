/*
 * Explore card pager that fills itself from an ExploreListEvent only after the activity sets
 * pendingLoad, appending one extra card with cardCat 2333 when the explore count is positive. Page
 * scrolls at the end of the real cards are passed to the activity as explore progress, and
 * selecting a real card resets the activity's overlay.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import com.analytics.sdk.AnalysisUtils;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.event.card.ExploreListEvent;
import com.fentenor.pupu.event.status.EntranceCheckEvent;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.ui.base.CommonCardListFragment;
import com.fentenor.pupu.ui.base.PageChangeListener;
import com.fentenor.pupu.util.CardListCallback;

import java.util.ArrayList;
import java.util.List;

public class ExploreListCardFragment extends CommonCardListFragment
    implements CardListCallback {

  private boolean trackPending = true;
  private boolean pendingLoad = false;
  int cardCount = 0;
  ExploreProgressListener exploreListener;

  @Override
  public void setupView(View rootView) {
    addPageChangeListener(new PageChangeListener() {

      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
        // With 5 real cards this fires from position 4 on, so the offset is the swipe from the
        // last real card toward the appended one.
        if (position > cardCount - 2) {
          exploreListener.onExploreProgress(positionOffset);
        }
      }

      @Override
      public void onPageSelected(int position) {
        if (position < cardCount) {
          exploreListener.initViews();
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {
      }

    });
  }

  public void onEventMainThread(ExploreListEvent event) {
    if (!pendingLoad) {
      return;
    }
    pendingLoad = false;

    // Copied so appending the extra card leaves the event's own list untouched.
    List<PUCard> cards = new ArrayList<PUCard>();
    cards.addAll(event.getList());
    // Counts real cards only and is set even when the adapter is missing.
    cardCount = cards.size();

    // Without an adapter the event is still consumed, since pendingLoad is already cleared.
    if (adapter == null) {
      return;
    }
    int exploreCount = event.getExploreCount();
    if (exploreCount > 0) {
      PUCard card = new PUCard();
      card.cardCat = 2333;
      cards.add(card);
    }
    setCards(cards);
  }

  @Override
  public void onEventMainThread(PUEventFailed event) {
    super.onEventMainThread(event);
  }

  public void onEventMainThread(EntranceCheckEvent event) {
    // A refresh empties the adapter and reloads it.
    if (event.isHasRefresh()) {
      showBackButton();
    }
  }

  private void showBackButton() {
    adapter.setCards(new ArrayList<PUCard>());
    adapter.reload();
  }

  @Override
  public void onPageSelected(int position) {
    super.onPageSelected(position);
    // Reports the seventh page once per fragment instance.
    if (trackPending && position == 6) {
      trackPending = false;
      AnalysisUtils.onEvent(getActivity(), "explore_view_7");
    }
  }

  @Override
  public int getCurrentPosition() {
    return mViewPager.getCurrentItem();
  }

  @Override
  public int getAdapterMode() {
    return 2;
  }

  /**
   * Must be set before any page scroll or selection, because the pager listener calls it without a
   * null check.
   */
  public void setExploreListener(ExploreProgressListener l) {
    this.exploreListener = l;
  }

  public void setPendingLoad(boolean pending) {
    this.pendingLoad = pending;
  }

}
