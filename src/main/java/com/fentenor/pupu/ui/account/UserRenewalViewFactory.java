package com.fentenor.pupu.ui.account;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fentenor.pupu.R;

public final class UserRenewalViewFactory {

    /**
     * The screen is a single frame, R.id.frame, that shows the pay-code fragment.
     */
    public static UserRenewalActivity.RenewalView create(FragmentActivity activity) {
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(R.id.frame);
        return new RenewalViewImpl(frame, activity);
    }
}
