/*
 * Shows the cards of one salon section. onCreate binds the view, wires the back and edit actions,
 * and shows the edit button only to accounts that may edit while the project is open. It then
 * fetches the section's card list using the id from the intent. The fetch result sets the title,
 * subtitle and card list, and stores the section id and cards in fields. Later handlers read those
 * fields: a CardClickedEvent opens the card detail screen with a copy of the stored cards.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.ProjectStatus;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.code.Section;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.SalonContents;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.RxTransformers;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SalonEventActivity extends AmuletDetailScreen {

  private long mSectionId;
  private SalonEventView mView;
  private List<BaseCard> mCards;

  /**
   * The section id travels under the key EXTRA_SECTION_ID, and onCreate reads it back with -1 as
   * the fallback.
   */
  public static Intent newIntent(Context context, long sectionId) {
    return IntentUtil.newIntent(context, SalonEventActivity.class)
        .putExtra("EXTRA_SECTION_ID", sectionId);
  }

  private void goBack() {
    onBackPressed();
  }

  /**
   * Uses mSectionId, which is set from the fetched section info rather than read from the intent
   * extra.
   */
  private void openCardEdit() {
    Intent intent = CardEditActivity.createIntentWithSalonSectionId(this, mSectionId);
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mView = SalonEventBinder.bind(this);
    SalonEventView.EventActions actions = EventActionsFactory.create(
        this::goBack,
        this::openCardEdit
    );
    mView.setActions(actions);
    setContentView(mView.getView());

    // The edit button stays hidden unless the account's permissions allow editing and the project
    // is not closed; both conditions are required.
    if (ServiceHolder.getAccount().getPermissions().canEdit()
        && !ProjectStatus.isProjectClosed(this)) {
      mView.showEditButton();
    }

    // The API call sits upstream of applyIoSchedulers, so the schedulers that transformer applies
    // govern where it runs. SalonContents.of and the doOnNext block work on the response after it.
    Observable.just(getIntent().getLongExtra("EXTRA_SECTION_ID", -1L))

        .map(sectionId ->
            ServiceFacade.getInstance().getApiService()
                .getSalonCardList("all", sectionId)
        )

        .compose(RxTransformers.applyIoSchedulers(this))

        .map(SalonContents::of)

        .doOnNext(salon -> {
          final Section info = salon.getSalon().getSection();

          // This stores the section id from the server response; openCardEdit reads it later.
          mSectionId = info.getSectionId();

          mView.setTitle(info.getTitle());

          mView.setSubtitle(info.getPhotoUrl());

          mCards = salon.getCards();

          // The preface card takes its id and text from the section info; the other arguments are
          // fixed at 1, 20 and false.
          PrefaceCard prefaceCard = new PrefaceCard(info.getSectionId(), info.getPreface(), 1,
              20, false);
          SalonCardList cardList = new SalonCardList(this, prefaceCard, salon);
          mView.setCards(cardList);
        })

        .subscribe();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardClickedEvent event) {
    // The detail screen receives the clicked card's sid and a fresh ArrayList copy of mCards, the
    // list stored by the fetch.
    Intent intent = IntentUtil.newIntent(this, CommonCardDetailActivity.class);
    ObjectUtil.also(intent, CommonCardDetailActivity.CardDetailParams.ofCards(
            event.getCard().getSid(),
            new ArrayList<>(mCards)
        )::putInto);
    startActivity(intent);
  }

  /**
   * 界面
   */
  interface SalonEventView {

    void setSubtitle(String photoUrl);

    /**
     * 行为交互回调
     */
    interface EventActions {

      void onEditClick();

      void onBackClick();
    }

    View getView();

    void setTitle(String title);

    void setActions(EventActions actions);

    void setCards(List<BaseCard> cards);

    void showEditButton();
  }
}
