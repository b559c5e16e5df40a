package com.fentenor.pupu.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Base of the card pagers: one fragment per card, rebuilt whenever the card list changes.
 */
public abstract class CardPagerAdapterBase extends FragmentStatePagerAdapter {

    public CardPagerAdapterBase(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Pages are not kept across a change of the cards, so every page is made again.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
