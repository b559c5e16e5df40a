/*
 * Binds PUProfileFragment's views from the inflated layout. inject stores six views (an avatar
 * RoundedImageView and five TextViews) in the fragment's fields and attaches debounced click
 * listeners to seven more views, which have no fields. Each listener class keeps the fragment and
 * calls one of its handlers; CleanClickListener is the one that passes the clicked view along.
 * reset clears the six fields.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;
import com.makeramen.RoundedImageView;

public class PUProfileFragment$$ViewInjector<T extends PUProfileFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T fragment, Object obj) {
        // Each lookup fails if the id is missing from the layout or the view has another type; the
        // quoted text names the field for that error.
        fragment.avatar = ((RoundedImageView) finder.castView(finder.findRequiredView(obj, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'"));
        fragment.name = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.name, "field 'name'"), R.id.name, "field 'name'"));
        fragment.description = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.description, "field 'description'"), R.id.description, "field 'description'"));
        fragment.wechatState = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.wechat_state, "field 'wechatState'"), R.id.wechat_state, "field 'wechatState'"));
        fragment.versionText = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.version_text, "field 'versionText'"), R.id.version_text, "field 'versionText'"));
        fragment.settingWording = ((TextView) finder.castView(finder.findRequiredView(obj, R.id.setting_wording, "field 'settingWording'"), R.id.setting_wording, "field 'settingWording'"));
        // Listener-only bindings: R.id.right calls onEdit, and the following lines wire the
        // wechat, guide, feedback, logout, more_like and clean views the same way.
        finder.<View>findRequiredView(obj, R.id.right, "method 'onEdit'").setOnClickListener(new EditClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.wechat, "method 'onWechat'").setOnClickListener(new WechatClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.guide, "method 'onGuide'").setOnClickListener(new GuideClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.feedback, "method 'onFeedback'").setOnClickListener(new FeedbackClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.logout, "method 'onLogout'").setOnClickListener(new LogoutClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.more_like, "method 'onMoreLike'").setOnClickListener(new MoreLikeClickListener(this, fragment));
        finder.<View>findRequiredView(obj, R.id.clean, "method 'clean'").setOnClickListener(new CleanClickListener(this, fragment));
    }

    /**
     * Nulls the six view fields only; the seven listeners stay on their views and keep a reference
     * to the fragment.
     */
    @Override
    public void reset(T fragment) {
        fragment.avatar = null;
        fragment.name = null;
        fragment.description = null;
        fragment.wechatState = null;
        fragment.versionText = null;
        fragment.settingWording = null;
    }

    /**
     * Forwards a click that passes ButterKnife's debounce filter to the fragment's onEdit.
     */
    static class EditClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        EditClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onEdit();
        }
    }

    /**
     * Forwards to onWechat, which itself returns early when the account is already bound.
     */
    static class WechatClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        WechatClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onWechat();
        }
    }

    /**
     * Forwards debounced clicks on the guide view to onGuide.
     */
    static class GuideClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        GuideClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onGuide();
        }
    }

    /**
     * Forwards debounced clicks on the feedback view to onFeedback.
     */
    static class FeedbackClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        FeedbackClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onFeedback();
        }
    }

    /**
     * Forwards to onLogout, which clears caches and user data and then finishes the host activity.
     */
    static class LogoutClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        LogoutClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onLogout();
        }
    }

    /**
     * Forwards debounced clicks on the more_like view to onMoreLike.
     */
    static class MoreLikeClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        MoreLikeClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.onMoreLike();
        }
    }

    /**
     * Unlike the others, passes the clicked view to clean(View), matching that handler's
     * signature.
     */
    static class CleanClickListener extends DebouncingOnClickListener {
        final PUProfileFragment$$ViewInjector injector;
        final PUProfileFragment fragment;

        CleanClickListener(PUProfileFragment$$ViewInjector injector, PUProfileFragment fragment) {
            this.injector = injector;
            this.fragment = fragment;
        }

        @Override
        public void doClick(View view) {
            this.fragment.clean(view);
        }
    }
}
