package com.fentenor.pupu.ui.base;

/**
 * Hears the card pager's page changes, as CommonCardListFragment passes them on.
 */
public interface PageChangeListener {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
