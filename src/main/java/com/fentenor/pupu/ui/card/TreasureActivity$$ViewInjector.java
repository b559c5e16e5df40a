/*
 * Binds the back view of a TreasureActivity so that a debounced click calls its onBackClick. The
 * base card-list injector runs first for its own views, and reset only delegates to it.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class TreasureActivity$$ViewInjector<T extends TreasureActivity> extends BaseCardListActivity$$ViewInjector<T> {
    @Override public void inject(final Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // The description string names the bound method, so a layout without the back view fails
        // with a clear message.
        view = finder.findRequiredView(source, R.id.back, "method 'onBackClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View v
                    ) {
                        target.onBackClick();
                    }
                });
    }

    @Override public void reset(T target) {
        super.reset(target);

    }
}
