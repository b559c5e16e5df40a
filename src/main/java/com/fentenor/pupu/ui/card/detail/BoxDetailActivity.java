package com.fentenor.pupu.ui.card.detail;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.response.RandomCardResponse;
import com.fentenor.pupu.core.BusProvider;
import com.fentenor.pupu.core.error.NetworkError;
import com.fentenor.pupu.event.PUEventFailed;

public class BoxDetailActivity extends CommonCardSingleDetailActivity {

    private boolean created = false;
    private boolean started;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        created = true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        // The started flag limits the random-card request to the first onStart. Without it,
        // returning to this screen would fetch a different card.
        if (!started) {
            started = true;
            requestRandomCard();
        }

    }

    private void requestRandomCard() {
        showLoading(getResources().getString(R.string.message_explore_treasure2));
        BusProvider.getInstance().fetchRandomCard(getClass().getSimpleName());
    }

    @Override
    public void onEventMainThread(PUEventFailed f) {
        super.onEventMainThread(f);
        hideLoading();

        if (f.getJob() instanceof NetworkError) {

        }
    }

    public void onEventMainThread(RandomCardResponse response) {
        // Only responses whose key equals this class's simple name are handled, because
        // requestRandomCard tags the request that way. Other responses, or a null card, just clear
        // the loading indicator.
        if (response.randomCard != null && getClass().getSimpleName().equals
                (response.requestKey)) {
            BusProvider.getInstance().loadCardDetail(response.randomCard.cardId, boxId);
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
