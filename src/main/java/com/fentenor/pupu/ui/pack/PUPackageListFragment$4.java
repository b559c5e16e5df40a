/*
 * Reacts to page changes in the package pager: selecting a page decides whether the external touch
 * view drives card dragging, and scroll-state changes fade the current page's info view out while
 * the user drags the pager and back in once it is idle.
 */
package com.fentenor.pupu.ui.pack;

import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import android.view.View;

class PUPackageListFragment$4 implements OnPageChangeListener {
    final PUPackageListFragment fragment;

    PUPackageListFragment$4(PUPackageListFragment pupackagelistfragment) {
        fragment = pupackagelistfragment;
    }

    @Override
    public void onPageScrolled(int i, float f, int j) {
    }

    @Override
    public void onPageSelected(int i) {
        // drag only for package pages
        if(fragment.touchView != null) {
            // The first and last positions, which hold the profile and add pages when both are
            // shown, get no drag listener.
            if(i == 0 || i == fragment.pagerAdapter.getCount() - 1) {
                fragment.touchView.setOnTouchListener(null);
            } else {
                fragment.touchView.setOnTouchListener(fragment.dragTouchListener);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        if(fragment.mPackagePager != null) {
            View view = fragment.infoViews.get(fragment.mPackagePager.getCurrentItem());
            if(view != null) {
                // State 1 is SCROLL_STATE_DRAGGING and 0 is SCROLL_STATE_IDLE; settling (2) leaves
                // the view as it is.
                if(1 == i) {
                    PUPackageListFragment.fadeOutView(fragment, view);
                } else if(i == 0) {
                    PUPackageListFragment.fadeInView(fragment, view);
                }
            }
        }
    }
}
