/*
 * Handles the actions offered by the card action bar on top of the swipeable card viewer it
 * extends. onCreate builds one CardActionBar after the base class has set up the pager, and
 * setCurrentCard keeps that bar pointed at the card on screen. Many handlers follow the same path:
 * an EventBus event from the bar or a dialog is checked with isShowing, a request is queued on
 * ServiceFacade, often with a loading indicator shown, and a later result event hides loading,
 * shows a message and updates or removes the current card. One-time tips are remembered as flags
 * in the activity preferences.
 */
package com.fentenor.pupu.ui.card.viewer;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter.event.LongValueHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.CardActionJob;
import com.fentenor.pupu.home.cards.FetchPublicStatusTask;
import com.fentenor.pupu.response.card.UnreadResponse;
import com.fentenor.pupu.event.card.CardActionResultEvent;
import com.fentenor.pupu.event.card.MessageHolder;
import com.fentenor.pupu.event.card.StarLogList;
import com.fentenor.pupu.event.card.TimedIdHolder;
import com.fentenor.pupu.data.primitive.BooleanValue;
import com.fentenor.pupu.data.entry.LabeledEntry;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUStarLog;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.card.CardPreviewActivity;
import com.fentenor.pupu.ui.card.PackageSelectDialog;
import com.fentenor.pupu.ui.message.PUTalkingActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.view.CardActionBar;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.TipeLayout;
import com.fentenor.pupu.view.verticalText.TalkingDialogs;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 卡面查看基类Activity
 */
public abstract class CardDetailBaseActivity extends CardViewerActivity {

  /** 卡片动作菜单栏 */
  private CardActionBar cardMenu;

  /**
   * Looked up in onCreate; when the layout has no tip view it stays null and the send-stone action
   * runs without its first-use tip.
   */
  protected TipeLayout tipLayout;

  /**
   * Set only by initViews and read through isInitialized.
   */
  private boolean initialized;

  /**
   * Marks the screen ready for pages; feed pages that arrive before this are dropped.
   */
  protected void initViews() {
    initialized = true;
  }

  protected boolean isInitialized() {
    return initialized;
  }

  /**
   * A requested card or page has arrived, so the loading state ends.
   */
  protected void showLoadingState() {
    hideLoading();
  }

  /**
   * The card at position was replaced in the pager's list, which is handed to the pager again.
   */
  protected void onCardUpdated(int position) {
    // The list object itself is handed back; only the timestamp is new.
    detailPager.setCardList(detailPager.getCardList(), ServiceHolder.getTimestamp());
  }

  /**
   * The card failed to load: the next settle on it requests it again, and the loading state ends.
   */
  protected void onCardLoadFailed(long cardId) {
    removeLoadedCard(cardId);
    hideLoading();
  }

  /**
   * 移除卡面
   */
  protected void removeCurrentCard() {
    int cardIndex = detailPager.getCurrentPosition();
    List<BaseCard> cards = detailPager.getCardList();
    cards.remove(cardIndex);
    // Clamp after removal: removing position 2 of 3 cards leaves 2, so the index becomes 1, the
    // new last card; removing position 0 keeps index 0, which now holds the former second card.
    if (cardIndex >= cards.size()) {
      cardIndex = cards.size() - 1;
    }
    // The shortened list goes back to the pager before the new current card is picked, even when
    // it is now empty.
    detailPager.setCardList(cards, ServiceHolder.getTimestamp());
    // The only card was removed: nothing is left to show.
    if (cardIndex < 0) {
      return;
    }
    detailPager.getItemPosition(cardIndex);
    currentCard = cards.get(cardIndex);
    setCurrentCard(currentCard);
    // The replacement card is requested directly, without checking or adding to the loaded-id set
    // kept by the base class.
    requestCard(currentCard);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_CANCELED) {
      return;
    }
    // Request code 101 is the capture preview started by the ReportCard handler; the confirmation
    // text is shown 400 ms later on the main thread through an RxJava timer.
    if (requestCode == 101 && resultCode == RESULT_OK) {
      Observable.timer(400L,
          TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.newThread()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).doOnNext(tick -> {
        CroutonHelper.showText(CardDetailBaseActivity.this, R.string.capture_done);
      }).subscribe();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    // super.onCreate must run first: it sets the content view that findViewById reads and
    // registers the pager listener that forwards to the listener added below.
    super.onCreate(savedInstanceState);

    tipLayout = findViewById(R.id.tip_layout);

    // Any scroll brings the action bar back; the listener reads cardMenu at scroll time, after the
    // bar has been created below.
    addPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
        cardMenu.showBar();
      }
    });

    if (cardMenu == null) {
      // isReadOnly is consulted only here, so an override fixes the bar's mode for the activity's
      // whole life.
      cardMenu = CardActionBar.create(this, ServiceHolder.getTimestamp(), isReadOnly());
      setActionMenu(cardMenu);
    }
    cardMenu.refresh();
  }

  protected boolean isReadOnly() {
    return false;
  }

  /**
   * Compares the current card's id with the event's user id; on a match the star logs are stored
   * and their amounts summed, so logs of 3 and 5 give sendStars 8, then the pager's current
   * position is set again.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(StarLogList event) {
    if (currentCard.getSid() == event.getUserId()) {
      currentCard.setStarsLogItemList(event.getStarLogs());
      int sendStars = 0;
      for (PUStarLog starLog : event.getStarLogs()) {
        sendStars += starLog.getAmount();
      }
      currentCard.setSendStars(sendStars);
      detailPager.setCurrentPosition(detailPager.getCurrentPosition());
    }
  }

  /**
   * cardMenu is null until onCreate creates it, so earlier calls only change currentCard; result
   * handlers call this to re-point and refresh the bar after changing a card.
   */
  @Override protected void setCurrentCard(BaseCard card) {
    super.setCurrentCard(card);
    if (cardMenu != null) {
      cardMenu.setCard(card);
      cardMenu.refresh();
    }
  }

  /**
   * Overrides the base handler only to add the isShowing guard; when the event carries true and
   * the card has no star logs yet, its comments are fetched.
   */
  @Override
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(BooleanValue event) {
    if (!isShowing()) return;
    if (event.getValue()) {
      if (currentCard.getStarsLogItemList() == null
          || currentCard.getStarsLogItemList().size() == 0) {
        ServiceFacade.getInstance().enqueueCommentFetch(currentCard.getSid());
      }
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.RecruitCard2 event) {
    if (!isShowing()) return;
    // The move dialog is opened for this viewer's sourceId, which is also sent with the move
    // request.
    PackageSelectDialog.showMove(getSupportFragmentManager(), sourceId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PackageSelectDialog.MoveAction event) {
    if (!isShowing()) return;
    PUPackage pack = event.getPackage();
    BaseCard card = cardMenu.getCard();
    // Built first so the warning path and the direct path queue the same move, with the card and
    // package captured now.
    Runnable action = () -> {
      showProgress(null);
      ServiceFacade.getInstance().enqueueCardMove(card.getSid(), pack.sid, sourceId);
    };
    dismissActionMenu();
    // 判断卡片状态是否公开
    boolean triggerWarning = pack.isPrivate() && card.isStatusPublic();
    // 判断是否需要显示警告
    SharedPreferences preferences = PreferenceHelper.getActivityPreferences(this);
    triggerWarning = triggerWarning
        && preferences.getBoolean("TIP_MOVE_PUBLIC_CARD_TO_PRIVATE_PACKAGE", true);
    // The flag is cleared before the dialog shows, so the warning appears once per preference
    // store; closing it without pressing the button queues no move.
    if (triggerWarning) {
      preferences.edit().putBoolean("TIP_MOVE_PUBLIC_CARD_TO_PRIVATE_PACKAGE", false).apply();
      dismissActionMenu();
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(getString(R.string.message_card_option_status));
      builder.setPositiveButton(getString(R.string.know), (dialog1, which) -> action.run());
      AlertDialog dialog = builder.create();
      dialog.show();
    } else {
      action.run();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(MessageHolder event) {
    // Only a detail showing the moved card drops it.
    if (event.cardId != currentCard.getSid()) return;
    CroutonHelper.showText(this, R.string.operation_success);
    hideLoading();
    removeCurrentCard();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.FavoriteCard event) {
    if (!isShowing()) return;
    BaseCard card = cardMenu.getCard();
    // A card missing from the bar or with a negative category gets no favorite action.
    if (card == null || card.getCardCat() < 0) {
      return;
    }
    // Without a pgId the package picker opens to add the card; with one, a confirmation removes it
    // through enqueueFollowList with that pgId.
    if (!card.hasPgId()) {
      PackageSelectDialog.showFavorite(getSupportFragmentManager());
    } else {
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setMessage(R.string.card_unfavorite_message);
      builder.setNegativeButton(R.string.think_again, null);
      builder.setPositiveButton(R.string.ok, (dialog, which) -> {
        showLoading();
        ServiceFacade.getInstance().enqueueFollowList(card.getSid(), card.getPgId());
      });
      AlertDialog dialog = builder.show();
      // Button colors are set after show, because AlertDialog creates its buttons only when it is
      // shown.
      dialog.getButton(AlertDialog.BUTTON_POSITIVE)
          .setTextColor(Color.parseColor("#D54545"));
      dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
          .setTextColor(Color.parseColor("#4C4C4C"));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(PackageSelectDialog.FavoriteAction event) {
    // Follows the picker opened for a card without pgId; the chosen package's sid is sent with the
    // bar card's sid.
    if (!isShowing()) return;
    showLoading();
    ServiceFacade.getInstance().enqueueCardRelease(cardMenu.getCard().getSid(),
        event.getPackage().sid);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionResultEvent event) {
    // No isShowing guard: any instance whose bar holds this card applies the result. Success
    // stores the returned pgId, failure resets it to 0, and setCurrentCard refreshes the bar for
    // the new state.
    final BaseCard card = cardMenu.getCard();
    if (event.cardId != card.getSid()) {
      return;
    }
    hideLoading();
    CroutonHelper.showMessage(CardDetailBaseActivity.this, event.message);
    if (event.success) {
      card.setPgId(event.pgId);
    } else {
      card.setPgId(0L);
    }
    setCurrentCard(card);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.DriftCard event) {
    if (!isShowing()) return;
    BaseCard card = cardMenu.getCard();
    // Flips visibility: a public card is requested as private, any other status as public.
    if (card.isStatusPublic()) {
      showLoading();
      ServiceFacade.getInstance().enqueueCardRate(card.getSid(), PUDraftCard.STATUS_PRIVATE);
    } else {
      showLoading();
      ServiceFacade.getInstance().enqueueCardRate(card.getSid(), PUDraftCard.STATUS_PUBLIC);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(FetchPublicStatusTask.PublicStatusSupplier event) {
    // Loading is hidden before the guards, so it ends even when the reply is for another card or
    // the views are gone; only the pager's current card with the matching id takes the new status.
    hideLoading();
    if (detailPager == null || cardMenu == null) {
      return;
    }
    BaseCard card = detailPager.getCurrentCard();
    if (card != null && card.getSid() == event.getCardId()) {
      card.setStatus(event.getStatus());
      setCurrentCard(card);
      detailPager.setCurrentPosition(detailPager.getCurrentPosition());
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.SendStone event) {
    if (!isShowing()) return;
    // The runnable reads currentCard when it runs, which with the tip may be after the user has
    // paged on; it does nothing unless the owner exists with an id above 0.
    Runnable runnable = () -> {
      if (currentCard == null) {
        return;
      }
      BaseCard.Owner owner = currentCard.getOwner();
      if (owner == null || owner.getId() <= 0) {
        return;
      }
      TalkingDialogs.showTalkingDialog(this, currentCard.getSid(), owner);
    };
    if (tipLayout == null) {
      runnable.run();
      return;
    }

    SharedPreferences preferences = PreferenceHelper.getActivityPreferences(this);
    boolean triggerAction = preferences.getBoolean("TIP_SEND_STONES", true);
    // First use only: the flag is cleared and the talking dialog waits for the tip's callback;
    // later uses open it at once.
    if (triggerAction) {
      preferences.edit().putBoolean("TIP_SEND_STONES", false).apply();
      tipLayout.setOnCallbackListener(runnable::run);
      tipLayout.showTip(
          R.string.message_tip_title_send_stone,
          R.string.message_tip_content_send_stone
      );
    } else {
      runnable.run();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(UnreadResponse event) {
    hideLoading();
    CroutonHelper.showMessage(this, getString(R.string.simple_talking_success));
    // After the success message, the current card's comments are fetched again.
    ServiceFacade.getInstance().enqueueCommentFetch(currentCard.getSid());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.ExitCard event) {
    if (!isShowing()) return;
    // Logs a share_card analytics event, then opens the share dialog for the current card's share
    // link.
    com.umeng.analytics.MobclickAgent.onEvent(this, "share_card");
    ShareDialogs.show(this, ShareFactory.createLinkShare(this, currentCard.getShare()));
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.ReportCard event) {
    if (!isShowing()) return;
    dismissActionMenu();
    // Capture needs storage write permission; without it only a message is shown and no preview
    // starts.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        != PackageManager.PERMISSION_GRANTED) {
      CroutonHelper.showMessage(
          this, getString(R.string.capture_faild_permission_denied));
      return;
    }
    if (detailPager == null) {
      return;
    }
    BaseCard card = detailPager.getCurrentCard();
    if (card == null) {
      return;
    }
    Intent intent = IntentUtil.newIntent(this, CardPreviewActivity.class);
    ObjectUtil.also(intent, CardPreviewActivity.PreviewParams.forCapture(
        card.getSid(),
        card.getCardCat()
    )::putInto);
    // Request code 101 is answered in onActivityResult with the capture-done text.
    startActivityForResult(intent, 101);
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LongValueHolder event) {
    if (!isShowing()) return;
    long userId = event.value == ServiceHolder.getTimestamp() ?
        currentCard.getOwner().getId() :
        event.value;
    ServiceFacade.getInstance().enqueueMessageDelete(userId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(LabeledEntry event) {
    if (!isShowing()) return;
    // Opens the talking screen with the entry's time, label and count.
    Intent intent = PUTalkingActivity.createIntent(this,
        event.time, event.label, event.count);
    startActivity(intent);
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.DeleteCard event) {
    if (!isShowing()) return;
    if (currentCard == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.card_remove_prompt);
    // currentCard is read when the button is pressed, not when the event arrived.
    builder.setPositiveButton(R.string.card_remove_yes, (dialog, which) -> {
      showLoading();
      ServiceFacade.getInstance().enqueueCardLike(currentCard.getSid());
    });
    builder.setNegativeButton(R.string.card_remove_no, null);
    AlertDialog dialog = builder.show();
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(getResources().getColor(R.color.red_delete));
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(getResources().getColor(R.color.gray_4c4c4c));
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.HideRequest event) {
    if (!isShowing()) return;
    if (currentCard == null) {
      return;
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setMessage(R.string.card_report_prompt);
    // Like the delete prompt, the card id is read on confirmation, and a report_card analytics
    // event is logged before the request is queued.
    builder.setPositiveButton(R.string.card_report_yes, (dialog, which) -> {
      showLoading();
      com.umeng.analytics.MobclickAgent.onEvent(this, "report_card");
      ServiceFacade.getInstance().enqueueCardUnlock(currentCard.getSid());
    });
    builder.setNegativeButton(R.string.card_report_no, null);
    AlertDialog dialog = builder.show();
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
        .setTextColor(getResources().getColor(R.color.gray_4c4c4c));
    dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        .setTextColor(getResources().getColor(R.color.yellow_ea991b));
  }

  /**
   * Generic job result: loading ends and the job's action text is shown.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionJob.ActionResultSource event) {
    hideLoading();
    CroutonHelper.showMessage(this, event.getActionText());
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(TimedIdHolder event) {
    // Loading and the success text apply to every instance, but only the one whose current card id
    // equals event.time drops that card.
    hideLoading();
    CroutonHelper.showText(this, R.string.operation_success);
    if (event.time != currentCard.getSid()) {
      return;
    }
    removeCurrentCard();
  }

  /**
   * Reply shows the action bar and share hides it, both only while showing.
   */
  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.ReplyCard event) {
    if (!isShowing()) return;
    cardMenu.showBar();
  }

  @Subscribe(threadMode = ThreadMode.MAIN) public void onEvent(CardActionBar.ShareCard event) {
    if (!isShowing()) return;
    cardMenu.hideBar();
  }
}
