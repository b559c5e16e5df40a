/*
 * Runs when a neighbour card's slide in from the right ends: moves the dragged package one slot
 * later in the list and advances the dragged position. It rebuilds the pager at once unless the
 * drop animation is running; in that case it sets pendingMove and the drop handler does the
 * rebuild.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.fentenor.pupu.model.PUPackage;

class PUPackageListFragment$5$2 extends AnimatorListenerAdapter {
    final PUPackageListFragment$5 outer;

    PUPackageListFragment$5$2(PUPackageListFragment$5 outer1) {
        outer = outer1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Only package pages strictly inside the pager are reordered; e.g. dragged at page 2,
        // packages[1] moves to index 2 and the dragged position becomes 3.
        if(outer.fragment.draggedPosition > 0 && outer.fragment.draggedPosition < outer.fragment.pagerAdapter.getCount() - 1) {
            // Move the dragged package one place to the right
            int i = -1 + outer.fragment.draggedPosition;
            PUPackage pupackage = outer.fragment.packages.remove(i);
            outer.fragment.packages.add(i + 1, pupackage);
            outer.fragment.draggedPosition++;
            if(!outer.animating) {
                outer.fragment.mPackagePager.setAdapter(outer.fragment.pagerAdapter);
                outer.fragment.mPackagePager.setCurrentItem(outer.fragment.draggedPosition);
            } else {
                outer.pendingMove = true;
            }
        }
    }
}
