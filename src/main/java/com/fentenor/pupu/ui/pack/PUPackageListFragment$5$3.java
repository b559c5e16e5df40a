/*
 * Runs when a neighbour card's slide in from the left ends: moves the dragged package one slot
 * earlier and steps the dragged position back. It rebuilds the pager now, or, while the drop
 * animation runs, defers the rebuild to it through pendingMove.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentenor.pupu.model.PUPackage;

class PUPackageListFragment$5$3 extends AnimatorListenerAdapter {
    final PUPackageListFragment$5 outer;

    PUPackageListFragment$5$3(PUPackageListFragment$5 outer1) {
        outer = outer1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Example: dragged at page 3, packages[2] is reinserted at index 1 and the dragged
        // position becomes 2; checkPageFlip starts the left slide only when the dragged position
        // is above 1.
        if(outer.fragment.draggedPosition > 0 && outer.fragment.draggedPosition < outer.fragment.pagerAdapter.getCount() - 1) {
            // Move the dragged package one place to the left
            int i = -1 + outer.fragment.draggedPosition;
            PUPackage pupackage = outer.fragment.packages.remove(i);
            outer.fragment.packages.add(i - 1, pupackage);
            outer.fragment.draggedPosition--;
            if(!outer.animating) {
                outer.fragment.mPackagePager.setAdapter(outer.fragment.pagerAdapter);
                outer.fragment.mPackagePager.setCurrentItem(outer.fragment.draggedPosition);
            } else {
                outer.pendingMove = true;
            }
        }
    }
}
