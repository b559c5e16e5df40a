/*
 * Implements PackageActions by handing every call to the matching static method in
 * PackageNavigation. It passes itself along, so those methods reach the activity and category
 * lookup through this object.
 */
package com.fentenor.pupu.ui.pack;

import android.app.Activity;

import com.fentenor.pupu.model.PUPackage;

import io.reactivex.rxjava3.core.Maybe;

public final class PackageActionsImpl implements BasePackageBuildTypeActivity.PackageActions {

    public final Activity activity;

    public PackageActionsImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity getActivity() {
        // unwrapActivity returns its argument unchanged, so this is the activity given to the
        // constructor.
        return PackageNavigation.unwrapActivity(activity);
    }

    @Override
    public void startEditActivity() {
        PackageNavigation.startEditActivity(this);
    }

    @Override
    public void showPassport() {
        PackageNavigation.showPassport(this);
    }

    @Override
    public Maybe<PUPackage> queryPackages(int category) {
        // Returns the Maybe without subscribing; the caller's subscription runs the whole load.
        return PackageNavigation.loadPackagesByCategory(this, category);
    }

    @Override
    public void startPremiumPay() {
        PackageNavigation.startPremiumPay(this);
    }

    @Override
    public void startRecruitList() {
        PackageNavigation.startRecruitList(this);
    }

    @Override
    public void startSalonPg() {
        PackageNavigation.startSalonPg(this);
    }

    @Override
    public void startPassportAd() {
        PackageNavigation.startPassportAd(this);
    }
}
