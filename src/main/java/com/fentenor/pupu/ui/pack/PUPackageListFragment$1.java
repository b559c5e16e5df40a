/*
 * Handles selection on the package pages: a click on a non-null package opens the card list screen
 * for that package, and each touch is handed to the fragment's swipe-to-close listener.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.ui.card.PUCardListActivity;

class PUPackageListFragment$1 implements PackageSelectListener {
    final PUPackageListFragment fragment;

    PUPackageListFragment$1(PUPackageListFragment pupackagelistfragment) {
        fragment = pupackagelistfragment;
    }

    @Override
    public void onPackageClick(PUPackage pupackage) {
        if(pupackage != null) {
            Intent intent = new Intent(fragment.getActivity(), PUCardListActivity.class);
            intent.putExtra("card_list_type", 0);
            intent.putExtra("user_id", pupackage.creatorId);
            intent.putExtra("package_id", pupackage.sid);
            intent.putExtra("package_name", pupackage.pgName);
            // Request code 1 is not checked on return; the fragment's onActivityResult switches on
            // the result code alone and reloads on OK or a few custom codes.
            fragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onPackageTouch(View view, MotionEvent motionevent) {
        fragment.touchListener.onTouch(view, motionevent);
    }
}
