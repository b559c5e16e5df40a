/*
 * Card detail screen that lets the user delete the current card. A DeleteCardEvent opens a
 * confirmation dialog only when the list holds more than one non-private card. Confirming requests
 * deletion through BusProvider, marks the card deleted locally, strips deleted cards from the
 * shown list and sets RESULT_OK so the caller can refresh.
 */
package com.fentenor.pupu.ui.card.detail;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.fentenor.pupu.core.BusProvider;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.util.CardUtils;
import com.fentenor.pupu.view.card.DeleteCardEvent;

import java.util.List;

public class ExploreCardDetailActivity extends CommonCardDetailActivity {

    @Override
    protected boolean allowsDelete() {
        return true;
    }

    public void onEventMainThread(DeleteCardEvent e) {
        final BaseCard card = currentCard;
        if (card != null && card.getType() >= 0) {
            // Counts non-private cards. For example, three cards with one private gives 2, so the
            // dialog opens; two cards with one private gives 1, so only a toast is shown.
            int count = 0;
            for (BaseCard card1 : cardList.getCards()) {
                count = !card1.isPrivate() ? count + 1 : count;
            }

            if (count > 1) {
                final AlertDialog dialog = new AlertDialog.Builder(this)
                        .setMessage(R.string.message_delete_card_tag)
                        .setPositiveButton(R.string.ok, (dialog1, which) -> {
                            BusProvider.getInstance().deleteCard(card.getCardId());

                            CardUtils.markDeleted(card.getCardId());
                            final List<BaseCard> list = cardList.getCards();
                            CardUtils.removeDeleted(list);
                            cardList.setCards(list, getPackageId());

                            setResult(RESULT_OK);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // -2 and -1 are DialogInterface.BUTTON_NEGATIVE and BUTTON_POSITIVE. The buttons
                // exist only after show(), so the recoloring has to follow it.
                dialog.getButton(-2).setTextColor(getResources()
                        .getColor(R.color
                        .gray_4c4c4c));
                dialog.getButton(-1).setTextColor(getResources()
                        .getColor(R.color
                        .yellow_ea991b));
            } else {
                showToast(getString(R.string.message_no_delete_tag));
            }
        }
    }
}
