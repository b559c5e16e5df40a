/*
 * Detail screen that opens on a randomly drawn card instead of one passed in. On the first start
 * it shows a loading message and asks ServiceFacade for a random card, using the class's simple
 * name as the request key. The main-thread response handler accepts only responses carrying that
 * key and then loads the drawn card through the inherited detail logic. Failures and empty draws
 * only hide the loading indicator.
 */
package com.fentenor.pupu.ui.card.detail;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.api.card.PURandomCardResponse;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.home.cards.FetchRandomCardTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoxDetailActivity extends CommonCardSingleDetailActivity {

    private boolean created = false;
    /**
     * Set on the first onStart so the random draw is requested once, not again each time the
     * screen comes back to the foreground.
     */
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!started) {
            started = true;
            requestRandomCard();
        }

    }

    private void requestRandomCard() {
        showLoading(getResources().getString(R.string.message_explore_treasure2));
        ServiceFacade.getInstance().enqueueRandomCard(getClass().getSimpleName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed f) {
        super.onEvent(f);
        hideLoading();

        if (f.getJob() instanceof FetchRandomCardTask) {

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PURandomCardResponse response) {
        // A response whose key differs belongs to another screen's request and is ignored apart
        // from hiding the loading indicator.
        if (response.randomCard != null && getClass().getSimpleName().equals
                (response.requestKey)) {
            // The drawn card becomes this detail's card, the only one whose load it takes.
            getIntent().putExtra("ExtraCardId", response.randomCard.cardId);
            requestCardByType(response.randomCard.cardId, 0);
        } else {
            hideLoading();
        }
    }

    // only finishes once onCreate has completed
    @Override
    public void finish() {
        if (created)
            super.finish();
    }
}
