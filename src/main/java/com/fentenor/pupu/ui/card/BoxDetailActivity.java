/*
 * Card detail screen that fetches one random card on its first start. When the matching response
 * arrives, it builds a PUCard from it, shows the card with the toolbar hidden, and sets result 101
 * with isRemove true. Responses are matched by the class's simple name, which is sent as the
 * request key.
 */
package com.fentenor.pupu.ui.card;

import android.content.Intent;
import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.card.PURandomCardResponse;
import com.fentenor.pupu.service.job.RandomCardJob;
import com.fentenor.pupu.service.CardService;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.model.PUCard;

public class BoxDetailActivity extends CardDetailActivity {

    private boolean loaded;
    private boolean canFinish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        canFinish = true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // loaded limits the fetch to the first onStart, since onStart runs again each time the
        // screen returns to the foreground.
        if (!loaded) {
            loaded = true;
            initScreen();
        }
    }

    private void initScreen() {
        showLoading(getResources().getString(R.string.folder_detail_no_card));
        CardService.getInstance().fetchRandomCard(getClass().getSimpleName());
    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        hideLoading();
        if (event.job instanceof RandomCardJob) {

        }
    }

    @SuppressWarnings("UnusedDeclaration")
    public void onEventMainThread(PURandomCardResponse response) {
        // A response with no card, or one for another request key, only hides the loading
        // indicator.
        if (response.randomCard == null || !getClass().getSimpleName().equals(response.requestKey)) {
            hideLoading();
            return;
        }
        card = new PUCard();
        card.sid = response.randomCard.cardId;
        card.ownerId = response.randomCard.cardOwnerId;
        card.cardCat = 2;
        loadCard();
        updateViews();
        setToolbarVisible(false);
        Intent data = new Intent();
        data.putExtra("isRemove", true);
        setResult(101, data);
    }

    @Override
    public void finish() {
        // Calls to finish made before onCreate completes, including any made during
        // super.onCreate, are ignored.
        if (canFinish) {
            super.finish();
        }
    }
}
