/*
 * Detail for cards from the followed users' feed. Pages arrive as SubCardsView events, a status
 * change enqueues a card delete, and a failed daily card fetch is reported by card id.
 */
package com.fentenor.pupu.ui.card.detail;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.FetchDailyCardTask;
import com.fentenor.pupu.home.cards.FetchSubCardsTask;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.StatusCard;

import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubscriptionDetailActivity extends CommonCardDetailActivity {

  @Override
  protected void onStatusChanged(long sid) {
    // Here the next page comes from the followed users' cards, rather than from the source package.
    ServiceFacade.getInstance().enqueueCardDelete(sid);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FetchSubCardsTask.SubCardsView source) {

    showLoadingState();

    // Unlike the base feed handler, this one appends the status card to cards itself, so each new
    // page first strips the last one. Example: A, B, Loading plus page C with more to come becomes
    // A, B, C, Loading(C's sid).
    ListIterator<BaseCard> iterator = cards.listIterator(cards.size());
    while (iterator.hasPrevious()) {
      BaseCard last = iterator.previous();
      if (last instanceof StatusCard) {
        iterator.remove();
        break;
      }
    }
    cards.addAll(source.getCards());
    StatusCard card;
    if (source.hasNext()) {
      card = StatusCard.createLoading(
          (source.getCards().get(source.getCards().size() - 1)).getSid());
    } else {
      card = StatusCard.createEnd();
    }
    cards.add(card);
    detailPager.setCardList(cards, ServiceHolder.getTimestamp());
    // An empty page requests nothing, and the pager still gets the new status card.
    if (source.getCards().size() > 0) {
      requestCard(source.getCards().get(0));
    }
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(EventFailed event) {
    // After the base handling, only a failed daily card fetch is reported, by its card id.
    super.onEvent(event);
    if (event.getJob() instanceof FetchDailyCardTask) {
      onCardLoadFailed(((FetchDailyCardTask) event.getJob()).getCardId());
    }
  }
}
