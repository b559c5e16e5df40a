package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

/**
 * Binds the three tab icons and the back button of PUProfileActivity; every id must exist in the
 * inflated layout.
 */
public class PUProfileActivity$$ViewInjector<T extends PUProfileActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, Object obj) {
        // findRequiredView throws if the id is absent and castView throws if the view is not an
        // ImageView; the text names the field in that error.
        View messageView = finder.findRequiredView(obj, R.id.message, "field 'messageButton' and method 'onMessage'");
        activity.messageButton = ((ImageView) finder.castView(messageView, R.id.message, "field 'messageButton'"));
        messageView.setOnClickListener(new PUProfileActivity$$ViewInjector$1(this, activity));
        View stoneView = finder.findRequiredView(obj, R.id.stone, "field 'stoneButton' and method 'onStone'");
        activity.stoneButton = ((ImageView) finder.castView(stoneView, R.id.stone, "field 'stoneButton'"));
        stoneView.setOnClickListener(new PUProfileActivity$$ViewInjector$2(this, activity));
        View profileView = finder.findRequiredView(obj, R.id.profile, "field 'profileButton' and method 'onProfile'");
        activity.profileButton = ((ImageView) finder.castView(profileView, R.id.profile, "field 'profileButton'"));
        profileView.setOnClickListener(new PUProfileActivity$$ViewInjector$3(this, activity));
        finder.findRequiredView(obj, R.id.btn_left, "method 'onBack'").setOnClickListener(new PUProfileActivity$$ViewInjector$4(this, activity));
    }

    @Override
    public void reset(T activity) {
        activity.messageButton = null;
        activity.stoneButton = null;
        activity.profileButton = null;
    }
}
