/*
 * Closes the package list on a downward swipe. ACTION_DOWN (0) records the press point and reads a
 * slop distance from resources, and each ACTION_MOVE (2) is tested against them. A match dismisses
 * the list through the home activity if one was set, otherwise finishes the host activity.
 */
package com.fentenor.pupu.ui.pack;

import android.view.MotionEvent;
import android.view.View;

class PUPackageListFragment$2 implements android.view.View.OnTouchListener {
    float downX;
    float downY;
    final PUPackageListFragment fragment;
    float touchSlop;

    PUPackageListFragment$2(PUPackageListFragment pupackagelistfragment) {
        fragment = pupackagelistfragment;
        downX = 0.0F;
        downY = 0.0F;
        touchSlop = 0.0F;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        switch(motionevent.getAction()) {
            case 0:
                touchSlop = fragment.getResources().getDimensionPixelOffset(2131034329);
                downY = motionevent.getY();
                downX = motionevent.getX();
                break;

            // Example: slop 24, press at (100,300), move to (110,340): the drift of 10 is under
            // 24, x 110 is below y 340, and the 40 px drop exceeds 24, so the list closes.
            case 2:
                // A mostly vertical downward swipe closes the package list
                if(touchSlop > Math.abs(motionevent.getX() - downX) && motionevent.getX() < motionevent.getY() && touchSlop < motionevent.getY() - downY) {
                    if(fragment.homeActivity != null) {
                        fragment.homeActivity.dismissPackageList();
                    } else {
                        fragment.getActivity().finish();
                    }
                    return true;
                }
                break;

            default:
                break;
        }
        // Other actions and failed moves return false, so the caller still passes the event on.
        return false;
    }
}
