/*
 * Detail screen for one card, opened by id and category. It requests the card when it first starts
 * and shows each matching CardHolder load as the pager's only page.
 */
package com.fentenor.pupu.ui.card.detail;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.model.card.BaseCard;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonCardSingleDetailActivity extends CommonCardDetailActivity {

  /**
   * Kept apart from the inherited cards. Each load of its card replaces its only entry.
   */
  private List<BaseCard> singleCardList = new ArrayList<>();
  private boolean started;

  /**
   * Both values are read back here with a default of 0 when they are missing.
   */
  public static Intent createIntent(
      Context context, long cardId, int cardCat) {
    Intent intent = new Intent(context, CommonCardSingleDetailActivity.class);
    intent.putExtra("ExtraCardId", cardId);
    intent.putExtra("ExtraCardCat", cardCat);
    return intent;
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardHolder holder) {
    // Only this detail's card; a detail over or under this one loads its own.
    if (holder.getCard().getSid() != getIntent().getLongExtra("ExtraCardId", 0)) return;
    showLoadingState();

    // Clearing the list before adding keeps it at exactly one entry, the newest load.
    singleCardList.clear();
    currentCard = holder.getCard();
    singleCardList.add(currentCard);
    detailPager.setCardList(singleCardList, ServiceHolder.getTimestamp());
    setCurrentCard(currentCard);
  }

  @Override
  protected void onStart() {
    super.onStart();
    // The started flag makes the progress display and the request happen only on the first
    // onStart, not each time the screen returns to the foreground.
    if (!started) {
      started = true;
      showProgress();
      requestCardByType(
          getIntent().getLongExtra("ExtraCardId", 0),
          getIntent().getIntExtra("ExtraCardCat", 0));
    }
  }
}
