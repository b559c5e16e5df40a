package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

/**
 * Same extra as PackageEditPackageIntent: only the package, under intentKeyPackage.
 */
class PackageEditPackageIntentAlt extends Intent {
    final PUPackageEditActivity.PackageEditHost owner;

    PackageEditPackageIntentAlt(PUPackageEditActivity.PackageEditHost owner, Context context, Class c) {
        super(context, c);
        this.owner = owner;
        putExtra("intentKeyPackage", owner.activity.pkg);
    }
}
