package com.fentenor.pupu.ui.pack;

import android.support.v4.h.cz;
import android.view.View;

class PUPackageListFragment$4 implements cz {
    final PUPackageListFragment fragment;

    PUPackageListFragment$4(PUPackageListFragment pupackagelistfragment) {
        fragment = pupackagelistfragment;
    }

    @Override
    public void a(int i, float f, int j) {
    }

    /**
     * The first and last pages get no drag listener, so no drag can start there.
     */
    @Override
    public void a(int i) {
        // drag only for package pages
        if(fragment.touchView != null) {
            if(i == 0 || i == fragment.pagerAdapter.a() - 1) {
                fragment.touchView.setOnTouchListener(null);
            } else {
                fragment.touchView.setOnTouchListener(fragment.dragTouchListener);
            }
        }
    }

    /**
     * Value 1 fades out the current page's info and 0 fades it back in. Other values leave it
     * alone.
     */
    @Override
    public void b(int i) {
        if(fragment.mPackagePager != null) {
            View view = fragment.infoViews.get(fragment.mPackagePager.getCurrentItem());
            if(view != null) {
                if(1 == i) {
                    PUPackageListFragment.fadeOutView(fragment, view);
                } else if(i == 0) {
                    PUPackageListFragment.fadeInView(fragment, view);
                }
            }
        }
    }
}
