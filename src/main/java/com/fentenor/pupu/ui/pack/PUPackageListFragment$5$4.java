/*
 * Finishes a drop once the settle animation ends. It empties the overlay. It then either saves the
 * new package order when the card ended on another page, or puts the card back in its page when it
 * did not. Either way it clears the dragged position, restores the current page's info and
 * description views and clears animating, so later slide handlers rebuild the pager themselves.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.fentenor.pupu.manager.AccountApiManager;

class PUPackageListFragment$5$4 extends AnimatorListenerAdapter {
    final PUPackageListFragment$5 outer;

    PUPackageListFragment$5$4(PUPackageListFragment$5 outer1) {
        outer = outer1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        outer.fragment.overlayLayout.removeAllViews();
        if(outer.pressedPosition != outer.fragment.draggedPosition) {
            // The package was moved: show it at its new place and save the order
            if(outer.fragment.coverViews.get(outer.fragment.draggedPosition) != null) {
                outer.fragment.coverViews.get(outer.fragment.draggedPosition).setVisibility(0);
            }
            // The reordered list is handed to the account manager for saving.
            AccountApiManager.getInstance().savePackageOrder(outer.fragment.packages);
            int i = outer.fragment.draggedPosition;
            outer.fragment.draggedPosition = -1;
            // A slide that ended during the drop deferred its pager rebuild; do it now at the
            // card's final page, read before the position was reset.
            if(outer.pendingMove) {
                outer.pendingMove = false;
                outer.fragment.mPackagePager.setAdapter(outer.fragment.pagerAdapter);
                outer.fragment.mPackagePager.setCurrentItem(i);
            }
        } else {
            // The package stayed in place: put the dragged view back into its page
            if(outer.draggedView != null) {
                // Detach first, because adding a view that still has a parent throws.
                if(outer.draggedView.getParent() != null) {
                    ((ViewGroup)outer.draggedView.getParent()).removeView(outer.draggedView);
                }
                outer.draggedParent.addView(outer.draggedView);
                // Clears the translation the settle animation applied, so the card sits at its
                // normal layout place.
                outer.draggedView.setTranslationX(0);
                outer.draggedView.setTranslationY(0);
                outer.draggedView.setVisibility(0);
            }
            outer.fragment.draggedPosition = -1;
            // Rebuilds the package pages now that the dragged position is -1, so their covers come
            // back visible.
            outer.fragment.pagerAdapter.notifyDataSetChanged();
        }
        PUPackageListFragment.fadeInView(outer.fragment, outer.fragment.infoViews.get(outer.fragment.mPackagePager.getCurrentItem()));
        
        View view = outer.fragment.descriptionViews.get(outer.fragment.mPackagePager.getCurrentItem());
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
        
        outer.animating = false;
    }
}
