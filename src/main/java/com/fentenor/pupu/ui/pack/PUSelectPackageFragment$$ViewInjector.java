/*
 * Binds the fragment's package_list view as a required view, so a layout without it fails during
 * injection rather than later. reset clears the reference.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife;

import com.fentenor.pupu.R;

public class PUSelectPackageFragment$$ViewInjector<T extends PUSelectPackageFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.mPackageList = finder.castView(finder.<View>findRequiredView(source, R.id.package_list, "field 'mPackageList'"), R.id.package_list, "field 'mPackageList'");
    }

    @Override public void reset(T target) {
        target.mPackageList = null;
    }
}
