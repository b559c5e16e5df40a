/*
 * Wires a debounced click on the back view of a ProfileBindingActivity to its onBack. It
 * implements Injector directly, so no parent injector runs first, and reset has no bindings to
 * clear.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class ProfileBindingActivity$$ViewInjector<T extends ProfileBindingActivity> implements Injector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with this description if the layout lacks the back view.
        view = finder.findRequiredView(source, R.id.back, "method 'onBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onBack();
                    }
                });
    }

    @Override public void reset(T target) {
    }
}
