/*
 * Ends a fadeOut: once the alpha animation finishes it sets the view to GONE (8), so fadeIn, which
 * acts only on views that are not visible, can show it again.
 */
package com.fentenor.pupu.ui.pack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class PUPackageListFragment$6 extends AnimatorListenerAdapter {
    final PUPackageListFragment fragment;
    final View view;

    PUPackageListFragment$6(PUPackageListFragment pupackagelistfragment, View view1) {
        fragment = pupackagelistfragment;
        view = view1;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        if(view != null) {
            view.setVisibility(8);
        }
    }
}
