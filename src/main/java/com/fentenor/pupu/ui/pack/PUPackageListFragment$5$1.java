/*
 * Gesture callbacks for the drag listener: a single tap on a package page opens that package, and
 * a long press lifts the card at the pressed position unless the finger is already up or a drag is
 * running.
 */
package com.fentenor.pupu.ui.pack;

import android.view.GestureDetector;
import android.view.MotionEvent;

class PUPackageListFragment$5$1 extends GestureDetector.SimpleOnGestureListener {
    final PUPackageListFragment$5 outer;

    PUPackageListFragment$5$1(PUPackageListFragment$5 outer1) {
        outer = outer1;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionevent) {
        // Page 0 is the profile, so the package index is the page minus one; the bounds check
        // skips both the profile page and an add page after the last package.
        if(outer.fragment.mPackagePager.getCurrentItem() > 0 && outer.fragment.mPackagePager.getCurrentItem() - 1 < outer.fragment.packages.size()) {
            outer.fragment.listener.onPackageClick(outer.fragment.packages.get(-1 + outer.fragment.mPackagePager.getCurrentItem()));
        }
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionevent) {
        if(!outer.idle && !outer.dragging) {
            outer.draggedView = outer.fragment.coverViews.get(outer.fragment.draggedPosition);
            if(outer.draggedView != null) {
                outer.startDrag(outer.draggedView);
            }
        }
    }
}
