/*
 * Shows a package as one scrolling list in which each subject's preface card is followed by that
 * subject's cards. onCreate builds the view, the action listener, the scroll listener and the
 * navigator, then calls loadPackage with the id from the intent. loadPackage fills mPgInfo,
 * mSubjects and mCards, which the toolbar actions, the scroll listener, the event handlers and the
 * result handling all read. A card click opens the detail screen with the flattened cards, and a
 * click on an editable preface opens the preface editor. A successful edit is saved through the
 * API and followed by a full reload.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.binder.card.PrefaceBinder;
import com.fentenor.pupu.code.Section;
import com.fentenor.pupu.code.Subject;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.EntranceProviders;
import com.fentenor.pupu.m0.packages.SectionSource;
import com.fentenor.pupu.m0.packages.SectionSourceFactory;
import com.fentenor.pupu.m0.packages.SubjectCards;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.network.PupuApiService;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.RxTransformers;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalonPgActivity extends AmuletDetailScreen {

  /**
   * These request codes are passed to startActivityForResult by SalonPgNavigation and matched in
   * onActivityResult. REQUEST_CODE_EVENT has no case there, so results from the section screen
   * change nothing.
   */
  static final int REQUEST_CODE_DETAIL = 0x01;
  static final int REQUEST_CODE_EVENT = 0x02;
  static final int REQUEST_CODE_PREFACE_EDIT = 0x03;

  private SalonPgView mView;
  /**
   * Holds the cards as shown, preface cards included, in list order; the scroll listener and the
   * preface-edit result index it by adapter position. It starts empty rather than null.
   */
  private List<? extends BaseCard> mCards = Collections.emptyList();
  /**
   * Holds the subjects from the last load in the order received. It is used for the background
   * lookup and, through collectCards, as the card list without prefaces.
   */
  private List<SubjectCards> mSubjects = Collections.emptyList();
  private SalonPgNavigator mNavigator;
  /**
   * Holds the package info from the last load and is null until then, which is why the catalog and
   * share actions wrap it in NullableValue.
   */
  private PUPackage mPgInfo;

  /**
   * 返回
   */
  private void onBack() {
    onBackPressed();
  }

  /**
   * 打开目录
   */
  private void onCatalog() {
    // Does nothing until a package has loaded; after that it opens the catalog for the package's
    // sid.
    NullableValue.of(mPgInfo)
        .map(info -> info.sid)
        .ifPresent(mNavigator::openCatalog);
  }

  private void onShare() {
    // Does nothing until a package has loaded; after that it shows a share dialog for the
    // package's share link.
    NullableValue.of(mPgInfo).ifPresent(info -> {
      ShareDialogs.show(this, ShareFactory.createLinkShare(this, info.share));
    });
  }

  private void onAddCard() {
    // Asks the server, via presentSalonPackage, for a section and opens the section screen for
    // that section's id. The loading indicator is shown on subscribe and hidden when the stream
    // completes.
    Observable.just(ServiceFacade.getInstance().getApiService())
        .map(PupuApiService::presentSalonPackage)
        .compose(RxTransformers.applyIoSchedulers(this))
        .map(SectionSourceFactory::fromResponse)
        .map(SectionSource::getSection)
        .map(Section::getSectionId)
        .doOnNext(mNavigator::openEvent)
        .doOnSubscribe(c -> showLoading())
        .doOnComplete(this::hideLoading)
        .subscribe();
  }
  
  /**
   * Fetches a package by sid and rebuilds the whole screen from it. It is called once from
   * onCreate and again after a preface edit is saved.
   */
  private void loadPackage(long sid) {
    Observable.just(sid)
        .map(s -> ServiceFacade.getInstance().getApiService().getSalonPackageCards(s))
        .compose(RxTransformers.applyIoSchedulers(this))
        .map(EntranceProviders::of)
        .doOnNext(list -> {
          mPgInfo = list.getPackage();
          // Editing rights mean the package's creatorId equals ServiceHolder.getTimestamp(), and a
          // missing package counts as not editable. The same test is repeated below for the empty
          // state and for each preface.
          boolean canEdit = NullableValue.of(mPgInfo)
              .map(info -> info.creatorId == ServiceHolder.getTimestamp())
              .orElse(false);
          mView.setActionsVisible(canEdit);
        })
        .doOnNext(list -> mView.setTitle(list.getPackage().pgName))
        .map(page -> NullableValue.of(page.getDataList()).orElse(Collections.emptyList()))
        .doOnNext(list -> {
          mSubjects = list;
          // The first subject's background is the initial one. The scroll listener later switches
          // it as other prefaces come to rest under its probe point.
          if (!list.isEmpty()) {
            mView.setBackground(mSubjects.get(0).getSubject().getBackgroundUrl());
          }
        })
        .flatMap(Observable::fromIterable)
        .switchIfEmpty(Observable.<SubjectCards>empty().doOnComplete(() -> {
          boolean canEdit = NullableValue.of(mPgInfo)
              .map(info -> info.creatorId == ServiceHolder.getTimestamp())
              .orElse(false);
          mView.showEmptyState(canEdit);
        }))
        .map(assembles -> {
          Subject subject = assembles.getSubject();
          // Each subject gets its own preface card built from its subject id, display preface and
          // text alignment, so a preface's package id is a subject id. The scroll listener and the
          // preface-edit result both rely on that.
          PrefaceCard preface = new PrefaceCard(subject.getSubjectId(),
              subject.getDisplayPreface(), subject.getTextAlign(), 20,
              NullableValue.of(mPgInfo)
                  .map(info -> info.creatorId == ServiceHolder.getTimestamp())
                  .orElse(false)
          );
          return new PgCardList(this, preface, assembles);
        })
        .map(mView::filterCards)
        .flatMap(Observable::fromIterable)
        .toList()
        .doOnSuccess(cards -> {
          mCards = cards;
          mView.setCards(mCards);
        })
        .subscribe();
  }

  /**
   * Flattens the subjects' own cards in order, leaving out the preface cards that mCards holds.
   * blockingGet returns at once because the source is an in-memory list.
   */
  private List<BaseCard> collectCards() {
    return Observable.fromIterable(mSubjects)
        .map(SubjectCards::getCards)
        .flatMap(Observable::fromIterable)
        .toList().blockingGet();
  }

  /**
   * The package id travels under EXTRA_PG_ID, and onCreate reads it back with -1 as the fallback.
   */
  public static Intent createIntent(Context context, long pgId) {
    Intent intent = IntentUtil.newIntent(context, SalonPgActivity.class);
    intent.putExtra("EXTRA_PG_ID", pgId);
    return intent;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE_DETAIL:
        if (isResultOk(resultCode)) {
          CommonCardDetailActivity.CardDetailParams params
              = CommonCardDetailActivity.CardDetailParams.fromIntent(data);
          int resultSize = params.getCards().size();
          int size = collectCards().size();
        }
        break;
      case REQUEST_CODE_PREFACE_EDIT:
        if (isResultOk(resultCode)) {
          // The editor returns the text under EXTRA_PREFACE and a boolean under EXTRA_ALIGN, which
          // defaults to true. True is sent to the server as 2 and false as 1.
          String preface = data.getStringExtra("EXTRA_PREFACE");
          boolean align = data.getBooleanExtra("EXTRA_ALIGN", true);
          // Identifies the edited preface as the card at the view's current position, the same
          // probe point the scroll listener uses. The cast requires that card to be a PrefaceCard.
          PrefaceCard prefaceCard = (PrefaceCard) mCards.get(mView.getCurrentPosition());
          // Sends the new text and alignment for that subject within the package and checks the
          // response. It then reloads the whole package so that mCards and the view show the saved
          // preface. The error consumer hides the loading indicator because doOnComplete does not
          // run on failure.
          Observable.just(ServiceFacade.getInstance().getApiService())
              .map(api -> api.subscribeSalonPackage(prefaceCard.getPackageId(),
                  mPgInfo.sid, preface, align ? 2 : 1))
              .compose(RxTransformers.applyIoSchedulers(this))
              .doOnNext(BaseResponse::checkSuccess)
              .doOnNext(ret -> loadPackage(mPgInfo.sid))
              .doOnSubscribe(c -> showLoading())
              .doOnComplete(this::hideLoading)
              .subscribe(response -> { }, throwable -> hideLoading());
        }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    SalonPgActivity activity = this;
    // The view is created first because every later step in onCreate attaches something to it.
    mView = SalonPgViewFactory.create(activity);
    mView.setActionListener(SalonPgActionsFactory.create(
        () -> activity.onBack(),
        activity::onCatalog, activity::onShare, activity::onAddCard));
    mView.addScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Checked only when scrolling comes to rest, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // Probes the point a quarter of the way across and down the list, the same point
          // getCurrentPosition uses, and maps the card found there back to its subject.
          View v = recyclerView.findChildViewUnder(recyclerView.getWidth() / 4,
              recyclerView.getHeight() / 4);
          if (v != null) {
            int adapterPosition = recyclerView.getChildAdapterPosition(v);
            // Assumes adapter positions line up with mCards, which is the list handed to setCards.
            BaseCard object = mCards.get(adapterPosition);
            // Only a preface card changes the background. Its package id is compared with each
            // subject id, the first match wins, and any other card keeps the current background.
            if (object instanceof PrefaceCard) {
              long packageId = ((PrefaceCard) object).getPackageId();
              for (int i = 0; i < mSubjects.size(); i++) {
                Subject subject = mSubjects.get(i).getSubject();
                if (subject.getSubjectId() == packageId) {
                  mView.setBackground(subject.getBackgroundUrl());
                  return;
                }
              }
            }
          }
        }
      }
    });
    setContentView(mView.getView());
    mNavigator = SalonPgNavigation.createNavigator(activity);
    // The fallback of -1 is passed to loadPackage unchanged when the extra is missing.
    long pgId = getIntent().getLongExtra("EXTRA_PG_ID", -1L);
    loadPackage(pgId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardClickedEvent event) {
    // The detail screen receives the clicked card's sid and the cards without prefaces, so its
    // positions differ from those of mCards.
    List<BaseCard> flatCards = collectCards();
    mNavigator.openCardDetail(event.getCard().getSid(), new ArrayList<>(flatCards));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PrefaceBinder.PrefaceSource source) {
    PrefaceCard prefaceCard = source.getCard();
    // Only a non-null preface whose editable flag was set in loadPackage, from the creator test,
    // opens the editor.
    if (prefaceCard != null && prefaceCard.isAbleEdit()) {
      mNavigator.openPrefaceEdit(prefaceCard.getPreface(), prefaceCard.getAlign());
    }
  }

  /**
   * 抽象界面
   */
  interface SalonPgView {

    View getView();

    void setCards(List<? extends BaseCard> cards);

    void setTitle(String title);

    int getCurrentPosition();

    /**
     * Called once per subject in loadPackage, before the subjects' lists are joined.
     */
    List<? extends BaseCard> filterCards(ArrayList<BaseCard> models);

    void setActionListener(SalonPgActions actions);

    /**
     * 交互
     */
    interface SalonPgActions {

      void onBack();

      void onCatalog();

      void onShare();

      void onAddCard();
    }

    void addScrollListener(RecyclerView.OnScrollListener listener);

    void setActionsVisible(boolean visible);

    void showEmptyState(boolean isSelf);

    void setBackground(String backgroundUrl);
  }

  /**
   * 导航
   */
  interface SalonPgNavigator {

    Activity getActivity();

    /**
     * onAddCard passes a section id here.
     */
    void openEvent(long pgId);

    void openPrefaceEdit(String preface, int align);

    /**
     * The first argument is the clicked card's sid.
     */
    void openCardDetail(long pgId, ArrayList<BaseCard> flatCards);

    void openCatalog(long pgId);
  }
}
