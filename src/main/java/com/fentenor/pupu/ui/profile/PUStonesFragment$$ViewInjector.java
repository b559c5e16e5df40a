/*
 * Binds the two views of a PUStonesFragment by resource id from the inflated source, casting each
 * into its field, and reset clears both fields again.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

import butterknife.ButterKnife;

public class PUStonesFragment$$ViewInjector<T extends PUStonesFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The string names the field in the error ButterKnife raises when the view is absent.
        view = finder.findRequiredView(source, 2131427630, "field 'stoneSwipe'");
        target.stoneSwipe = finder.castView(view, 2131427630, "field 'stoneSwipe'");
        view = finder.findRequiredView(source, 2131427631, "field 'listView'");
        target.listView = finder.castView(view, 2131427631, "field 'listView'");
    }

    @Override public void reset(T target) {
        target.stoneSwipe = null;
        target.listView = null;
    }
}
