/*
 * Shows the single recruit dossier card of a package owner. Collection syncs are enqueued on
 * creation and after a successful edit, and CardUpdatedEvent or CardHolder results arrive through
 * the event bus. A missing card sends the owner to the dossier editor and shows others an empty
 * view. Activity results under request code 10001 decide whether to sync again or to close.
 */
package com.fentenor.pupu.ui.card.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.social.RecruitEvents;
import com.fentenor.pupu.event.card.CardHolder;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.ui.account.UpdateProfileActivity;
import com.fentenor.pupu.ui.card.recruit.EditorRecruitDossierActivity;
import com.fentenor.pupu.ui.card.viewer.CardDetailBaseActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.view.CardActionBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitDossierCardDetailActivity extends CardDetailBaseActivity {

  /**
   * The owner id from the Intent, used for every collection sync.
   */
  private long packageOwnerId;
  /**
   * Decides in showCard whether a missing card opens the editor or shows the empty view.
   */
  private boolean isOwner;
  private boolean initialized;
  private List<BaseCard> cards = new ArrayList<>();
  private View emptyView;

  public static Intent createIntent(Context context, long packageOwnerId) {
    Intent intent = new Intent(context, RecruitDossierCardDetailActivity.class);
    intent.putExtra("extraPackageOwnerId", packageOwnerId);
    return intent;
  }

  /**
   * Also puts the dossier id under extraPackageId. onCreate here reads only the owner id.
   */
  public static Intent createIntentForPackage(
      Context context, long dossierId, long packageOwnerId) {
    Intent intent = new Intent(context, RecruitDossierCardDetailActivity.class);
    intent.putExtra("extraPackageId", dossierId);
    intent.putExtra("extraPackageOwnerId", packageOwnerId);
    return intent;
  }

  /**
   * A non-null card replaces the list with just that card, so the pager always holds at most one
   * entry.
   */
  private void showCard(BaseCard card) {
    if (card == null) {
      if (isOwner) {
        // Both the editor and the profile update screen use request code 10001, so their results
        // pass through the same branch in onActivityResult.
        startActivityForResult(
            EditorRecruitDossierActivity.createIntent(this, null), 10001);
      } else {
        showEmptyView();
      }
    } else {
      cards.clear();
      cards.add(card);
      detailPager.setCardList(cards, ServiceHolder.getTimestamp());
      setCurrentCard(card);
    }
  }

  private void showEmptyView() {
    emptyView.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // A successful 10001 result marks this screen's own result OK and enqueues a fresh sync. A
    // cancelled 10001 closes the screen only while no card has been shown, so an owner who cancels
    // creating a dossier leaves instead of staying on an empty pager.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 10001) {
        setResult(Activity.RESULT_OK);
        ServiceFacade.getInstance().enqueueCollectionSync(packageOwnerId);
      }
    } else if (resultCode == Activity.RESULT_CANCELED) {
      if (requestCode == 10001 && cards.size() == 0) {
        finish();
      }
    }
  }

  public void onClickBack(View v) {
    onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    emptyView = findViewById(R.id.emptyLayout);
    findViewById(R.id.passport_ad);
    findViewById(R.id.not_has_passport_hint);
    findViewById(R.id.action_back_icon);
    findViewById(R.id.action_buy);
    findViewById(R.id.card_bar);

    // Missing extras give owner id 0.
    packageOwnerId = getIntent().getLongExtra("extraPackageOwnerId", 0);
    isOwner = ServiceHolder.getTimestamp() == packageOwnerId;
    // The sync is enqueued only while initialized is still false, together with the progress
    // display.
    if (!initialized) {
      showProgress();
      ServiceFacade.getInstance().enqueueCollectionSync(packageOwnerId);
    }
    initialized = true;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(RecruitEvents.CardUpdatedEvent event) {
    showLoadingState();
    // The card from this event is shown whatever its id, including null, which leads to the editor
    // or the empty view.
    showCard(event.get());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardHolder event) {
    // Only a reload of the card shown here; a detail over or under this one loads its own.
    if (event.getCard() != null && (currentCard == null || event.getCard().getSid() != currentCard.getSid())) return;
    showLoadingState();
    showCard(event.getCard());
  }

  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardActionBar.EditCard event) {
    // Only the detail being shown opens the profile update screen.
    if (!isShowing()) return;
    startActivityForResult(IntentUtil.newIntent(this, UpdateProfileActivity.class),
        10001);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_recruit_card_detail;
  }

}
