package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

/**
 * Sends only the host's package, under intentKeyPackage.
 */
class PackageEditPackageIntent extends Intent {
    final PUPackageEditActivity.PackageEditHost owner;

    PackageEditPackageIntent(PUPackageEditActivity.PackageEditHost owner, Context context, Class c) {
        super(context, c);
        this.owner = owner;
        putExtra("intentKeyPackage", owner.activity.pkg);
    }
}
