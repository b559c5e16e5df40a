/*
 * Shows one package's cards in a reorderable grid and keeps all screen data in a reducer-backed
 * store. refreshCards marks the state as loading and enqueues a request through ServiceFacade;
 * FeedState events later fill the store with the package, creator and a card batch and clear the
 * loading flag. Child screens opened with request codes 1 to 4 hand back card lists or trigger
 * reloads through onActivityResult. Two publish subjects carry scroll positions from handlers and
 * the list controller to the RecyclerView once onCreate has subscribed them.
 */
package com.fentenor.pupu.re.cardList.common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.binder.card.PrefaceBinder.PrefaceSource;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.code.SalonCard;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.FollowToggleTask;
import com.fentenor.pupu.event.card.FeedState;
import com.fentenor.pupu.data.text.TextEntry;
import com.fentenor.pupu.data.pkg.PackageMarker;
import com.fentenor.pupu.data.pkg.PackagePlaceholder;
import com.fentenor.pupu.databinding.ActionBarListBinding;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.model.param.PackageEditParam;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.re.cardList.BgCoverUrlActions;
import com.fentenor.pupu.re.cardList.CardListController;
import com.fentenor.pupu.re.cardList.HasInitActions;
import com.fentenor.pupu.re.cardList.LoadingActions;
import com.fentenor.pupu.re.cardList.OriginalListActions;
import com.fentenor.pupu.re.cardList.PgIdActions;
import com.fentenor.pupu.re.cardList.PrefaceCardActions;
import com.fentenor.pupu.re.cardList.TitleActions;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.PrefaceEditActivity;
import com.fentenor.pupu.ui.card.catalog.CardCatalogActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitCardActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ReduxCursors;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.function.ValueSupplier;
import com.fentenor.pupu.view.CroutonHelper;

import com.yheriatovych.reductor.Store;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the cards of one package as a grid, driven by a single state store. Every change is
 * dispatched with store.dispatch(...), and the callback bound in onCreate redraws the title, cover, cards
 * and action bar from the resulting state.
 */
public class CommonCardListActivity extends BaseActivity {

  /**
   * Launch arguments: the package id and a create flag, written into the Intent under "EXTRA_KEY"
   * by createIntent and read back in onCreate.
   */
  @AutoValue
  public abstract static class IntentParams implements Parcelable {

    /**
     * The second argument is stored as the create flag, so isActionCreate returns
     * actionShowTemplate.
     */
    public static IntentParams create(long id, boolean actionShowTemplate) {
      return new ParcelableIntentParams(id, actionShowTemplate);
    }

    abstract long getId();

    abstract boolean isActionCreate();
  }

  /**
   * Jumps the grid straight to a position; like the smooth subject below, it drops any value
   * emitted before onCreate subscribes it.
   */
  private final io.reactivex.rxjava3.subjects.PublishSubject<Integer> scrollToPositionSubject;
  private final io.reactivex.rxjava3.subjects.PublishSubject<Integer> smoothScrollToPositionSubject;

  /**
   * Single source of screen state; the render callback bound in onCreate runs on each state
   * change.
   */
  private final Store<CardListStateValue> store;
  private ActionBarListBinding binding;
  private PackageActionBar packageActionBar;
  private CardListController cardListController;

  /**
   * Combines one sub-reducer per state field, and the middleware forwards every action unchanged
   * to next. The subjects are created here so they exist before onCreate subscribes them.
   */
  public CommonCardListActivity() {
    CardListStateReducer.Builder builder = CardListStateReducer.builder();
    builder.setHasInitReducer(HasInitActions.createReducer());
    builder.setPgIdReducer(PgIdActions.createReducer());
    builder.setTitleReducer(TitleActions.createReducer());
    builder.setBgCoverUrlReducer(BgCoverUrlActions.createReducer());
    builder.setIsLoadingReducer(LoadingActions.createReducer());
    builder.setPrefaceCardReducer(PrefaceCardActions.createReducer());
    builder.setOriginalListReducer(OriginalListActions.createReducer());
    builder.setIsCreatorReducer(IsCreatorReducer.createReducer());
    builder.setBlackStatusReducer(BlackStatusReducer.createReducer());
    builder.setHasNextReducer(HasNextReducer.createReducer());
    builder.setPgCreatorReducer(PgCreatorReducer.createReducer());
    builder.setPgReducer(PgReducer.createReducer());
    store = Store.create(builder.build(), (s, next) -> action -> next.dispatch(action));
    scrollToPositionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
    smoothScrollToPositionSubject = io.reactivex.rxjava3.subjects.PublishSubject.create();
  }

  /**
   * Loading is set to true before the request so the scroll listener, which checks isLoading, does
   * not enqueue a second request while this one is pending. The package id and the current last
   * card id are sent together.
   */
  private void refreshCards() {
    store.dispatch(LoadingActions.newSetLoadingAction(true));
    ServiceFacade.getInstance().enqueueCardHide(store.getState().getPgId(),
        store.getState().getLastCardId());
  }

  public static Intent createIntent(@NonNull Context context,
      @NonNull IntentParams params) {
    Intent intent = new Intent(context, CommonCardListActivity.class);
    intent.putExtra("EXTRA_KEY", params);
    return intent;
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode,
      final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled or failed child screens leave the state untouched.
    if (resultCode != RESULT_OK) {
      return;
    }
    // Card detail returns its own copy of the list and paging flag; the scroll index is searched
    // in buildCardList because that is the list fed to the adapter, so positions match what is on
    // screen.
    if (requestCode == 1) {
      CommonCardDetailActivity.CardDetailParams params =
          CommonCardDetailActivity.CardDetailParams.fromIntent(data);
      store.dispatch(HasNextReducer.newSetHasNextAction(params.hasNext()));
      store.dispatch(OriginalListActions.newSetOriginalListAction(params.getCards()));
      List<BaseCard> list = store.getState().buildCardList();
      for (int i = 0; i < list.size(); i++) {
        BaseCard baseCard = list.get(i);
        if (baseCard.getSid() == params.getCardId()) {
          scrollToPositionSubject.onNext(i);
          break;
        }
      }
    } else if (requestCode == 2) {
      CardCatalogActivity.CatalogParams catalogParams = CardCatalogActivity.CatalogParams.fromIntent(
          data);
      store.dispatch(
          HasNextReducer.newSetHasNextAction(catalogParams.hasMore()));
      store.dispatch(OriginalListActions.newSetOriginalListAction(
          catalogParams.getCards()));
      // The search is posted so it runs after the list has handled the new state. The loop stops
      // at once when cardId is 0 or less, which is what the catalog is given when the list was
      // empty, so no scroll happens.
      binding.list.post(() -> {
        long cardId = catalogParams.getTargetCardId();
        List<BaseCard> list = store.getState().buildCardList();
        for (int i = 0; i < list.size() && cardId > 0; i++) {
          BaseCard baseCard = list.get(i);
          if (baseCard.getSid() == cardId) {
            scrollToPositionSubject.onNext(i);
            break;
          }
        }
      });
    } else if (requestCode == 3) {
      // Preface edit result. A missing EXTRA_ALIGN counts as true, and true is sent as text_align
      // "2", false as "1".
      String preface = data.getStringExtra("EXTRA_PREFACE");
      boolean align = data.getBooleanExtra("EXTRA_ALIGN", true);
      PackageEditParam.Update param = new PackageEditParam.Update(
          store.getState().getPgId());
      param.putParam("text", preface);
      param.putParam("text_align", String.valueOf(align ? 2 : 1));

      // Loading is shown on subscribe and hidden either on completion or in the error handler, so
      // it is cleared on both paths; checkSuccess runs before refreshCards so a reload follows
      // only a response that passes it.
      io.reactivex.rxjava3.core.Observable.just(ServiceFacade.getInstance().getApiService())
          .map(s -> s.managePg("UP", param.getParams()))
          .compose(RxTransformers.applyIoSchedulers(this))
          .doOnNext(BaseResponse::checkSuccess)
          .doOnNext(response -> refreshCards())
          .doOnSubscribe(disposable -> showLoading())
          .doOnComplete(this::hideLoading)
          .subscribe(response -> { }, throwable -> hideLoading());
    } else if (requestCode == 4) {
      // After a card is created, the caller is told something changed, and hasInit and the list
      // are reset before reloading, so the next FeedState starts from an empty list and a creator
      // is scrolled to position 1 again.
      setResult(RESULT_OK);
      store.dispatch(HasInitActions.newSetHasInitAction(false));
      store.dispatch(OriginalListActions.newResetAction());
      refreshCards();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_card_list_common);

    // Subscribed here because binding.list only exists after setContentView.
    scrollToPositionSubject.doOnNext(binding.list::scrollToPosition).subscribe();
    smoothScrollToPositionSubject.doOnNext(binding.list::smoothScrollToPosition).subscribe();

    IntentParams params = getIntent().getParcelableExtra("EXTRA_KEY");

    // Keeps the latest card list so the list builder gets the current list whenever it subscribes.
    io.reactivex.rxjava3.subjects.BehaviorSubject cardsSubject = io.reactivex.rxjava3.subjects.BehaviorSubject.create();

    // Cards are matched across updates with BaseCard::isSameCard, and the callback below handles
    // drag reordering.
    CardListBuilder.CardListController listController = CardListBuilder.<BaseCard>buildCardList(binding.list,
        SalonCard.getInstance(), BinderRegistry.cardSelector(),
        cardsSubject, BaseCard::isSameCard, new CardListBuilder.ReorderCallback<BaseCard>() {
          @Override
          public void onReordered(@NonNull List<? extends BaseCard> cards) {
            // Special-category cards are dropped, the remaining order is sent to the server under
            // the package sid, and that filtered list becomes the new original list.
            io.reactivex.rxjava3.core.Observable.fromIterable(cards)
                .filter(c -> !c.isSpecialCat())
                .toList()
                .toObservable()
                .doOnNext(l -> ServiceFacade.getInstance()
                    .enqueueCardsUpdate(store.getState().getPg().sid, l))
                .doOnNext(l -> store.dispatch(
                    OriginalListActions.newSetOriginalListAction(new ArrayList<>(l))))
                .subscribe();
          }

          @Override
          public boolean canDrag(@Nullable BaseCard card) {
            // Only a creator may drag, and only content-category cards.
            return store.getState().isCreator() && card != null && card.isContentCat();
          }
        });
    // Requests the next page only when scrolling has stopped at the last row, more pages exist and
    // no load is pending. For example, with 10 rows, getRowsBeforeCenter must return 9.
    binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, final int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
          return;
        }
        if (listController.getRowsBeforeCenter() != listController.getRowCount() - 1) {
          return;
        }
        if (!store.getState().hasNext()) {
          return;
        }
        if (store.getState().isLoading()) {
          return;
        }
        refreshCards();
      }
    });
    // Redraws title, cover, cards and action bar on each state change.
    ReduxCursors.bind(this, store, s -> {
      setTitle(s.getTitle());
      binding.bgImage.setImage(s.getBgCoverUrl());
      cardsSubject.onNext(s.buildCardList());
      // Until the first batch is marked as loaded, a creator's grid is scrolled to position 1 on
      // each render.
      if (!s.hasInit() && s.isCreator()) {
        scrollToPositionSubject.onNext(1);
      }
      packageActionBar.updateView(s.getPg());
    });
    // The package id must be in the store before refreshCards reads it; the title stays empty
    // until a FeedState supplies the package name.
    store.dispatch(PgIdActions.newSetPgIdAction(params.getId()));
    store.dispatch(TitleActions.newSetTitleAction(""));

    // Positions chosen by the controller go to the smooth-scroll subject through PositionCallback.
    cardListController = new CardListController(this, binding.list, binding
        .goBackButton,
        new PositionCallback(smoothScrollToPositionSubject));

    // Reads the package at click time, so listeners always see the package from the latest state.
    ValueSupplier<PUPackage> pgSupplier = () -> store.getState().getPg();
    PackageActionBar.Builder builder = new PackageActionBar.Builder(binding.actionBarNavigation
        .getRoot(),
        ServiceHolder.getTimestamp(), v -> onBackPressed())
        .setOrderClickListener(v -> {
          // Asks for confirmation, then sends the chosen order flag for this package: false from
          // positiveCard, true from invertedCard.
          ValueConsumer<Boolean> consumer = i -> {
            dismissActionMenu();
            AlertDialog.Builder builder1 = new AlertDialog.Builder(this);
            builder1.setMessage("系统将按卡片发布时间排序，原顺序将不再保留");
            builder1.setPositiveButton(R.string.ok, (d, which) -> ServiceFacade.getInstance()
                .enqueueNotifyFlag(store.getState().getPgId(), i));
            builder1.setNegativeButton(R.string.cancel, null);

            builder1.show();
          };
          dismissActionMenu();
          Dialog dialog = UiUtils.createBottomSheet(this, R.layout.popup_card_order);
          dialog.findViewById(R.id.positiveCard).setOnClickListener(v1 -> {
            consumer.accept(false);
            dialog.cancel();
          });
          dialog.findViewById(R.id.invertedCard).setOnClickListener(v1 -> {
            consumer.accept(true);
            dialog.cancel();
          });
          dialog.findViewById(R.id.cancle).setOnClickListener(v1 -> dialog.cancel());
          dialog.show();
        })
        .setShareClickListener(v -> {
          com.umeng.analytics.MobclickAgent.onEvent(this, "share_package");
          dismissActionMenu();
          ShareDialogs.show(this, ShareFactory.createLinkShare(this, pgSupplier.get().share));
        })
        .setCreateCardClickListener(v -> {
          // Normal or shared packages open the card editor for this package, recruit packages open
          // the recruit editor; both use request code 4 so onActivityResult reloads. Any other
          // package type returns early and logs no event.
          if (pgSupplier.get().isNormal() || pgSupplier.get().isShared()) {
            dismissActionMenu();
            Intent intent = CardEditActivity
                .createIntentWithPackageId(
                    CommonCardListActivity.this, pgSupplier.get().sid);
            startActivityForResult(intent, 4);
          } else if (pgSupplier.get().isRecruit()) {
            dismissActionMenu();
            Intent intent = EditorRecruitCardActivity
                .createIntent(this);
            startActivityForResult(intent, 4);
          } else {
            return;
          }
          dismissActionMenu();
          com.umeng.analytics.MobclickAgent.onEvent(this, "package_create_card");
        })
        .setAcceptClickListener(v -> {
          // The accept and detail clicks only enqueue requests; their results are not handled
          // here.
          hideLoading();
          dismissActionMenu();
          com.umeng.analytics.MobclickAgent.onEvent(this, "accept_package");
          ServiceFacade.getInstance().enqueuePackageLoad(pgSupplier.get().sid);
        })
        .setDetailClickListener(v -> {
          hideLoading();
          ServiceFacade.getInstance().enqueuePackageDetail(pgSupplier.get().sid);
        })
        .setCatalogClickListener(v -> {
          // The first visible card's sid is handed to the catalog as its start, or 0 when the list
          // is empty.
          List<BaseCard> cards = store.getState().buildCardList();
          int centerPosition =
              ((GridLayoutManager) binding.list.getLayoutManager())
                  .findFirstVisibleItemPosition();
          dismissActionMenu();
          startActivityForResult(
              CardCatalogActivity.createIntent(this,
                  CardCatalogActivity.CatalogParams.create(pgSupplier.get().sid,
                      cards.isEmpty() ? 0 : cards.get(centerPosition)
                          .getSid(),
                      store.getState().hasNext(), store.getState().getOriginalList())),
              2);
        });
    packageActionBar = builder.build();

    // Initial load once the store, list and action bar are set up.
    hideLoading();
    refreshCards();
  }

  /**
   * A follow toggle resets the list to its first-load state and reloads it.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FollowToggleTask.FollowToggleResult event) {
    store.dispatch(HasInitActions.newSetHasInitAction(false));
    store.dispatch(OriginalListActions.newResetAction());
    hideLoading();
    refreshCards();
  }

  /**
   * Reloads, then posts a sticky PackagePlaceholder on the shared event bus.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageMarker marker) {
    refreshCards();
    ServiceFacade.eventBus().postSticky(new PackagePlaceholder());
  }

  @SuppressWarnings({"unused"})
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FeedState params) {
    // When the list holds nothing but the SalonCard instance, compared by identity, it is reset
    // before the new batch is loaded.
    if (store.getState().getOriginalList().size() == 1
        && store.getState().getOriginalList().get(0) == SalonCard.getInstance()) {
      store.dispatch(OriginalListActions.newResetAction());
    }
    hideLoading();
    final Long currentUserId = ServiceHolder.getTimestamp();
    store.dispatch(LoadingActions.newSetLoadingAction(false));
    store.dispatch(PgCreatorReducer.newSetPgCreatorAction(params.user));
    store.dispatch(PgReducer.newSetPgAction(params.eventPackage));
    boolean isCreator = store.getState().getPg().creatorId == currentUserId;
    // Creator mode goes both to the controller and to the store, which canDrag and the render
    // callback read.
    cardListController.setCreatorMode(isCreator);
    store.dispatch(IsCreatorReducer.newSetIsCreatorAction(isCreator));
    store.dispatch(TitleActions.newSetTitleAction(store.getState().getPg().pgName));
    store.dispatch(BgCoverUrlActions.newSetBgCoverUrlAction(store.getState().getPg().coverUrl));
    store.dispatch(BlackStatusReducer.newSetBlackStatusAction(params.position));
    store.dispatch(HasNextReducer.newSetHasNextAction(params.hasMore));
    store.dispatch(PrefaceCardActions.newSetPrefaceCardAction(params.eventPackage,
        isCreator));
    store.dispatch(OriginalListActions.newLoadOriginalListAction(params.cardList));
    store.dispatch(HasInitActions.newSetHasInitAction(true));
  }

  @SuppressWarnings({"unused"})
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardClickedEvent event) {
    Intent intent = IntentUtil.newIntent(this, CommonCardDetailActivity.class);
    ObjectUtil.also(intent,
        CommonCardDetailActivity.CardDetailParams.create(event.getCard().getSid(),
            new ArrayList<>(store.getState().getOriginalList()),
            store.getState().hasNext(), store.getState().getPgId())::putInto);
    startActivityForResult(intent, 1);
  }

  @SuppressWarnings({"unused"})
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PrefaceSource source) {
    PrefaceCard prefaceCard = source.getCard();
    if (prefaceCard != null && prefaceCard.isAbleEdit()) {
      Intent intent = PrefaceEditActivity.createIntent(
          this,
          prefaceCard.getPreface(), prefaceCard.getAlign());
      startActivityForResult(intent, 3);
    }
  }

  @SuppressWarnings({"unused"})
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TextEntry entry) {
    CroutonHelper.showMessage(this, entry.label);
    setResult(RESULT_OK);
    refreshCards();
  }

}
