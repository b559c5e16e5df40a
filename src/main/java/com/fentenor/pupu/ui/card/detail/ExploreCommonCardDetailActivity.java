/*
 * Card detail for explore lists that is read-only apart from hiding. A HideCard event asks for
 * confirmation, then enqueues a profile fetch and removes the card from the pager.
 */
package com.fentenor.pupu.ui.card.detail;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.util.IterableUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.view.CardActionBar;
import com.fentenor.pupu.view.CroutonHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreCommonCardDetailActivity extends CommonCardDetailActivity {

  private void hideCurrentCard() {
    // Uses currentCard before removeCurrentCard moves it to a neighbouring card.
    ServiceFacade.getInstance().enqueueProfileFetch(currentCard.getSid());

    removeCurrentCard();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardActionBar.HideCard event) {
    if (!isShowing()) return;
    // Counts the pager's cards for which isRegularCat is true. With 2 or more the confirmation
    // dialog opens; with 1 or none only the hint is shown.
    int regularCount = IterableUtil.sumOf(detailPager.getCardList(), BaseCard::isRegularCat);
    if (regularCount > 1) {
      AlertDialog.Builder dialog = new AlertDialog.Builder(this);
      dialog.setMessage(R.string.card_hide_prompt);
      dialog.setPositiveButton(R.string.hide,
          (dialogInterface, i) -> hideCurrentCard());
      dialog.setNegativeButton(R.string.cancel, null);
      // Buttons are recoloured only after show(), because AlertDialog creates them then.
      ObjectUtil.also(dialog.show(), d -> {
        d.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(getResources().getColor(R.color.red_delete));
        d.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setTextColor(getResources().getColor(R.color.gray_4c4c4c));
      });
    } else {
      CroutonHelper.showText(this, R.string.hint_last_card_cannot_remove);
    }
  }

  @Override
  protected boolean isReadOnly() {
    return true;
  }
}
