/*
 * Binds the optional child views of a PUPackageBaseView from its layout and wires three of them to
 * click handlers. inject looks up each id in source, casts it to the field's type and stores it on
 * target. The cover, package_setting and passport_setting views get DebouncingOnClickListener
 * wrappers that call onCover, onSetting and onPassportSetting. Any id the layout lacks leaves its
 * field null and gets no listener.
 */
package com.fentenor.pupu.ui.pack;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.fentenor.pupu.R;

public class PUPackageBaseView$$ViewInjector<T extends PUPackageBaseView> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.package_cover, null);
        target.cover = finder.castView(view, R.id.package_cover, "field 'cover'");
        // The null check lets a layout without a cover still inject; cover stays null, and later
        // code has to check it before use.
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onCover();
                    }
                });
        }
        target.packageEffect = finder.castView(finder.<View>findOptionalView(source, R.id.package_effect, null), R.id.package_effect, "field 'packageEffect'");
        view = finder.findOptionalView(source, R.id.package_setting, null);
        // package_setting is stored as a plain View, so no cast is needed; the same view also
        // opens the settings dialog.
        target.mPackageInfoContainer = view;
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onSetting();
                    }
                });
        }
        target.mTvfPackageType = finder.castView(finder.<View>findOptionalView(source, R.id.tvf_package_type, null), R.id.tvf_package_type, "field 'mTvfPackageType'");
        target.description = finder.castView(finder.<View>findOptionalView(source, R.id.package_description, null), R.id.package_description, "field 'description'");
        target.packageBg = finder.findOptionalView(source, R.id.package_bg, null);
        target.newPackageSign = finder.findOptionalView(source, R.id.package_new_card_sign, null);
        target.mTvfStatus = finder.castView(finder.<View>findOptionalView(source, R.id.tvf_public_status, null), R.id.tvf_public_status, "field 'mTvfStatus'");
        target.mCaptureView = finder.findOptionalView(source, R.id.shareCaptureView, null);
        // passport_setting has no field, only a click handler, so reset has nothing to clear for
        // it.
        view = finder.findOptionalView(source, R.id.passport_setting, null);
        if (view != null) {
            view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(View p0) {
                        target.onPassportSetting();
                    }
                });
        }
    }

    /**
     * reset nulls every bound field but leaves the click listeners, which still hold target, on
     * the views.
     */
    @Override public void reset(T target) {
        target.cover = null;
        target.packageEffect = null;
        target.mPackageInfoContainer = null;
        target.mTvfPackageType = null;
        target.description = null;
        target.packageBg = null;
        target.newPackageSign = null;
        target.mTvfStatus = null;
        target.mCaptureView = null;
    }
}
