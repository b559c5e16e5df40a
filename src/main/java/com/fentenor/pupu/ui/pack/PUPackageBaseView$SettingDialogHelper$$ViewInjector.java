/*
 * Wires the edit, share and cancle buttons of the settings popup to onClickEdit, onClickShare and
 * onClickCancle on a SettingDialogHelper. Each listener is debounced, and any id missing from
 * source is skipped.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class PUPackageBaseView$SettingDialogHelper$$ViewInjector<T extends PUPackageBaseView.SettingDialogHelper> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.edit, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickEdit();
                    }
                });
        }
        view = finder.findOptionalView(source, R.id.share, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickShare();
                    }
                });
        }
        view = finder.findOptionalView(source, R.id.cancle, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onClickCancle();
                    }
                });
        }
    }

    /**
     * Empty because the helper has no bound fields; only click listeners are attached.
     */
    @Override public void reset(T target) {
    }
}
