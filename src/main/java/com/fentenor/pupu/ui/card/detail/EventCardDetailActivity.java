/*
 * Detail screen for the cards of one package, identified by the package_Id extra. Loading card
 * data asks BusProvider for the package's cards, and each EventCardDetailEvent then triggers a
 * detail load for the card it names within that package.
 */
package com.fentenor.pupu.ui.card.detail;

import android.os.Bundle;

import com.fentenor.pupu.R;
import com.fentenor.pupu.core.BusProvider;
import com.fentenor.pupu.event.card.EventCardDetailEvent;

public class EventCardDetailActivity extends CommonCardDetailActivity {
    private long packageId;
    private boolean exploreMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        packageId = getIntent().getLongExtra("package_Id",0);
        exploreMode = getIntent().getBooleanExtra("hasExplore",false);

        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // A missing or non-positive package id (the extra defaults to 0) closes the screen,
        // because no package cards could be loaded.
        if (packageId <= 0)
            finish();
    }

    @Override
    protected void loadCardData() {
        loadEventCard();
    }

    private void loadEventCard() {
        // The explore flag only changes which loading message is shown.
        if (exploreMode) {
            showLoading(getResources().getString(R.string.message_explore_card));
        } else {
            showLoading();
        }
        BusProvider.getInstance().loadPackageCards(packageId);
    }

    public void onEventMainThread(EventCardDetailEvent e){
        BusProvider.getInstance().loadCardDetail(e.mSpecialInfo.getCardId(), packageId);
    }
}
