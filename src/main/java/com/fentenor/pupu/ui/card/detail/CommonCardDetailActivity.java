/*
 * Shows a swipeable list of cards handed in through an Intent, starting at a target card.
 * Event-bus pages add more cards behind a trailing status card, and single-card loads replace
 * matching entries in place. On finish it returns the current card id and the pager's list to the
 * caller. The cards list, hasNext, sourceId and currentCard are shared between these handlers and
 * the pager.
 */
package com.fentenor.pupu.ui.card.detail;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.event.card.FeedState;
import com.fentenor.pupu.event.card.MessageHolder;
import com.fentenor.pupu.data.primitive.LongValue;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.StatusCard;
import com.fentenor.pupu.ui.card.FavListActivity;
import com.fentenor.pupu.ui.card.viewer.CardDetailBaseActivity;
import com.fentenor.pupu.util.CardUtils;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CommonCardDetailActivity extends CardDetailBaseActivity {

  /**
   * Holds the real cards. Except in subclasses that append their own entry, the trailing status
   * card is added only to the copy that is handed to the pager.
   */
  protected final ArrayList<BaseCard> cards = new ArrayList<>();
  /**
   * Read from the launch params and handed back unchanged in finish.
   */
  private boolean hasNext;

  @Override
  protected void removeCurrentCard() {
    // Example: with 3 cards, removing index 2 leaves 2 cards and moves to index 1. Removing the
    // only card leaves index -1, so the current card is left as it was.
    int position = detailPager.getCurrentPosition();

    if (position < 0 || position >= cards.size()) {
      return;
    }
    cards.remove(position);
    detailPager.setCardList(cards, ServiceHolder.getTimestamp());
    // the removed card may have been the last one
    if (position >= cards.size()) {
      position = cards.size() - 1;
    }
    if (position < 0) {
      return;
    }
    currentCard = cards.get(position);
    setCurrentCard(currentCard);
    requestCard(currentCard);
  }

  /**
   * Does nothing when the Intent has no params or no card list.
   */
  protected void loadCardsFromIntent() {
    CardDetailParams params = CardDetailParams.fromIntent(getIntent());
    if (params == null) {
      return;
    }
    ArrayList<BaseCard> cards = params.getCards();
    if (cards == null) {
      return;
    }

    long targetCardId = params.getCardId();
    sourceId = params.getPgId();
    hasNext = params.hasNext();
    // The target card's index is found before the list is copied, and the same index is used both
    // to scroll the pager and to pick the current card.
    int position = CardUtils.indexOf(cards, targetCardId);
    this.cards.clear();
    this.cards.addAll(cards);

    detailPager.setCardList(this.cards, ServiceHolder.getTimestamp());
    detailPager.getItemPosition(position);
    currentCard = this.cards.get(position);
    setCurrentCard(currentCard);
    requestCard(currentCard);
  }

  @Override
  public void finish() {

    // With no current card, 0 is sent as the card id.
    long cardId = currentCard == null ? 0 : currentCard.getSid();
    final Intent intent = new Intent();

    // The pager's list is copied into a new ArrayList, so the result carries whatever the pager
    // showed, including any status card.
    ObjectUtil.also(intent,
        CardDetailParams.create(cardId, new ArrayList<>(detailPager.getCardList()), hasNext, sourceId)
            ::putInto);

    setResult(Activity.RESULT_OK, intent);
    super.finish();
  }

  @Override
  protected void onStatusChanged(long sid) {
    ServiceFacade.getInstance().enqueueCardHide(sourceId, sid);
  }

  /**
   * Request 10001 with result code 4, or any RESULT_OK, is passed on to this activity's caller,
   * and the card now shown is requested again.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (requestCode == 10001 && resultCode == 4) {
      setResult(resultCode);
      requestCard(detailPager.getCurrentCard());
    }
    else if (resultCode == Activity.RESULT_OK) {
      setResult(resultCode);
      requestCard(detailPager.getCurrentCard());
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Cards are loaded from the Intent before the views are initialised.
    loadCardsFromIntent();
    initViews();
    SharedPreferences sp = PreferenceHelper.getActivityPreferences(this);
    // The flag is cleared before the delayed tip runs, so the scroll tip appears only while the
    // stored value is still true. It is shown after 1000 ms and only if tipLayout exists by then.
    if (sp.getBoolean("guideCardScroll", true)) {
      sp.edit().putBoolean("guideCardScroll", false).apply();
      UiUtils.runDelayedForActivity(this, 1000, () -> {
        if (tipLayout != null) {
          tipLayout.showImage(R.drawable.guide_card_h_scroll);
        }
      });
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FeedState state) {
    // Pages that arrive before initialization, or in a detail under the one that asked, are dropped.
    if (!isInitialized() || !isShowing()) {
      return;
    }
    PUPackage pkg = state.eventPackage;

    // Walks back from the end and removes only the last status card, so the new page follows
    // directly after the previous real cards.
    ListIterator<BaseCard> iterator = cards.listIterator(cards.size());
    while (iterator.hasPrevious()) {
      BaseCard last = iterator.previous();
      if (last instanceof StatusCard) {
        iterator.remove();
        break;
      }
    }

    cards.addAll(state.cardList);
    List<BaseCard> realCards = new ArrayList<>(cards);
    // Picks one trailing entry: a subscribe card for a normal package whose user is not followed,
    // else a loading card, else an end card. Example: cards A and B plus page C and D with more to
    // come give A, B, C, D, Loading(D's sid).
    if (pkg.isNormal() && !state.user.isFollowing()) {
      realCards.add(StatusCard.createSubscript());
    } else if (state.hasMore) {
      realCards.add(StatusCard.createLoading(cards.get(cards.size() - 1).getSid()));
    } else {
      realCards.add(StatusCard.createEnd());
    }
    detailPager.setCardList(realCards, ServiceHolder.getTimestamp());
    if (state.cardList.size() > 0) {
      requestCard(state.cardList.get(0));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardHolder holder) {
    List<BaseCard> realCards = detailPager.getCardList();
    // With an empty pager the card becomes the only entry. Otherwise it replaces, in place, the
    // entry with the same sid (a card this list lacks, loaded by another detail, is left alone), and
    // becomes the bar's card only where it is the page shown (a detail under the one that asked
    // keeps its own).
    if (realCards.size() == 0) {
      showLoadingState();
      BaseCard card = holder.getCard();
      setCurrentCard(card);

      ArrayList<BaseCard> cards = new ArrayList<>();
      cards.add(card);
      detailPager.setCardList(cards, ServiceHolder.getTimestamp());
    } else {
      BaseCard card = holder.getCard();
      // The pager list is changed in place. This changes the pager's data because setCardList
      // keeps the list it is given.
      int position = CardUtils.indexOf(realCards, holder.getCard().getSid());
      if (position < 0) return;
      realCards.set(position, card);

      if (position == detailPager.getCurrentPosition()) {
        setCurrentCard(card);
      }
      onCardUpdated(position);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(LongValue longValue) {
    // Only the detail being shown opens the favourites list for the id in the event.
    if (!isShowing()) return;
    startActivity(FavListActivity.createIntent(this, longValue.getValue()));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recruit_card_detail;
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageHolder holder) {
    // Only a detail showing the moved card drops it.
    if (holder.cardId != currentCard.getSid()) return;
    CroutonHelper.showMessage(this, holder.message);
    showLoadingState();
    removeCurrentCard();
  }

  /**
   * Parcelable launch and result arguments, stored in an Intent under the key EXTRA_PARAMS.
   */
  @AutoValue
  abstract static public class CardDetailParams implements Parcelable {

    /**
     * Both shortcuts pass page id 0 and differ only in the hasNext flag.
     */
    public static CardDetailParams ofCards(long cardId, ArrayList<BaseCard> cards) {
      return create(cardId, cards, false, 0L);
    }

    public static CardDetailParams ofCardsWithHasNext(
        long cardId, ArrayList<BaseCard> cards, boolean hasNext) {
      return create(cardId, cards, hasNext, 0L);
    }

    public static CardDetailParams create(
        long cardId, ArrayList<BaseCard> cards, boolean hasNext, long pgId) {

      return new ParcelableCardDetailParams(cardId, cards, hasNext, pgId);
    }

    public static CardDetailParams fromIntent(Intent intent) {
      // Returns null when the Intent carries no such extra. loadCardsFromIntent relies on that
      // check.
      return intent.getParcelableExtra("EXTRA_PARAMS");
    }

    public abstract long getPgId();

    public abstract long getCardId();

    public abstract ArrayList<BaseCard> getCards();

    public abstract boolean hasNext();

    public void putInto(Intent intent) {
      intent.putExtra("EXTRA_PARAMS", this);
    }
  }
}
