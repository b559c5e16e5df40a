package com.fentenor.pupu.ui.card;

import android.view.View;

import com.fentenor.pupu.ui.base.CommonCardListFragment;
import com.fentenor.pupu.util.CardListCallback;

public class SubscriptionCardListFragment extends CommonCardListFragment implements CardListCallback {

    @Override
    public int getCurrentIndex() {
        return mViewPager.getCurrentItem();
    }

    @Override
    public int getListType() {
        // Fixed list type 2 for this list; onTranslate does nothing here.
        return 2;
    }

    @Override
    public void onTranslate(View translateView) {

    }
}
