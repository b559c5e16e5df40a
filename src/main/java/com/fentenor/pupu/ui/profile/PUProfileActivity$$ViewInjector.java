/*
 * Wires PUProfileActivity's views from a found source. inject looks up the message, stone and
 * profile buttons, stores each one in the activity's field and attaches a click listener to it. It
 * also hooks the back button, which has no field. Each listener extends ButterKnife's
 * DebouncingOnClickListener and forwards doClick to one activity handler, and reset clears the
 * three view fields.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class PUProfileActivity$$ViewInjector<T extends PUProfileActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T activity, Object obj) {
        // findRequiredView fails when the id is absent from the layout, and castView fails when
        // the view is not an ImageView; the quoted text names the field and method for that error
        // message.
        View messageView = finder.findRequiredView(obj, R.id.message, "field 'messageButton' and method 'onMessage'");
        activity.messageButton = ((ImageView) finder.castView(messageView, R.id.message, "field 'messageButton'"));
        messageView.setOnClickListener(new MessageClickListener(this, activity));
        View stoneView = finder.findRequiredView(obj, R.id.stone, "field 'stoneButton' and method 'onStone'");
        activity.stoneButton = ((ImageView) finder.castView(stoneView, R.id.stone, "field 'stoneButton'"));
        stoneView.setOnClickListener(new StoneClickListener(this, activity));
        View profileView = finder.findRequiredView(obj, R.id.profile, "field 'profileButton' and method 'onProfile'");
        activity.profileButton = ((ImageView) finder.castView(profileView, R.id.profile, "field 'profileButton'"));
        profileView.setOnClickListener(new ProfileClickListener(this, activity));
        // The back view is only given a listener; since no field holds it, reset has nothing to
        // clear for it.
        finder.findRequiredView(obj, R.id.btn_left, "method 'onBack'").setOnClickListener(new BackClickListener(this, activity));
    }

    /**
     * Nulls only the fields that inject set; the click listeners stay attached to their views.
     */
    @Override
    public void reset(T activity) {
        activity.messageButton = null;
        activity.stoneButton = null;
        activity.profileButton = null;
    }

    /**
     * Holds the activity so that a click, once past the debounce filter, can call onMessage; the
     * three listeners below follow the same pattern for onStone, onProfile and onBack.
     */
    static class MessageClickListener extends DebouncingOnClickListener {
        final PUProfileActivity$$ViewInjector injector;
        final PUProfileActivity activity;

        MessageClickListener(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onMessage();
        }
    }

    static class StoneClickListener extends DebouncingOnClickListener {
        final PUProfileActivity$$ViewInjector injector;
        final PUProfileActivity activity;

        StoneClickListener(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onStone();
        }
    }

    static class ProfileClickListener extends DebouncingOnClickListener {
        final PUProfileActivity$$ViewInjector injector;
        final PUProfileActivity activity;

        ProfileClickListener(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onProfile();
        }
    }

    static class BackClickListener extends DebouncingOnClickListener {
        final PUProfileActivity$$ViewInjector injector;
        final PUProfileActivity activity;

        BackClickListener(PUProfileActivity$$ViewInjector injector, PUProfileActivity activity) {
            this.injector = injector;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onBack();
        }
    }
}
