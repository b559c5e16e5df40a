/*
 * Event card list fragment that reuses CommonCardListFragment, with no extra view setup and
 * adapter mode 1.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import com.fentenor.pupu.ui.base.CommonCardListFragment;

public class EventCardListFragment extends CommonCardListFragment {

    @Override
    public void setupView(View fragmentView) {
    }

    @Override
    public int getAdapterMode() {
        return 1;
    }
}
