/*
 * Wires the share popup's buttons to the matching SharePopUpDialog handlers. Each of the seven ids
 * is looked up with findOptionalView, and any id that is not in the layout is skipped without
 * error. Each button that is found gets a DebouncingOnClickListener, which forwards the tap to the
 * target. No view references are stored, so reset has nothing to clear.
 */
package com.fentenor.pupu.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

/**
 * T is the dialog object that receives the clicks, and source is the view tree that the ids are
 * searched in.
 */
public class SharePopUpDialog$$ViewInjector<T extends SharePopUpDialog>
implements ButterKnife.Injector<T> {

    /**
     * A fresh listener is created for each button, capturing the final target. The single view
     * variable is reused for every lookup, so each null check applies only to the lookup just
     * before it.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Passing null as the description is allowed because an optional lookup reports no error
        // when the id is absent.
        view = (View) finder.findOptionalView(source, R.id.wechat_session_button, null);
        if (view != null) {
            // The debouncing listener drops repeat taps that arrive while an earlier click is
            // still being handled, so a quick double tap starts one share, not two.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onWechatSession();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.wechat_timeline_button, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onWechatTimeline();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.wechat_favorite_button, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onWechatFavorite();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.weibo_button, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onWeibo();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.qzone_button, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onQZone();
                }
            });
        }
        view = (View) finder.findOptionalView(source, R.id.qq_button, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onQQ();
                }
            });
        }
        // The cancel button follows the same pattern but only closes the popup.
        view = (View) finder.findOptionalView(source, R.id.popup_cancel, null);
        if (view != null) {
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancel();
                }
            });
        }
    }

    /**
     * Empty because inject keeps no references on the target.
     */
    @Override
    public void reset(T target) {

    }
}
