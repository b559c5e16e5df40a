package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

/**
 * Uses the key fentenor.intent.package rather than intentKeyPackage, so the receiver must read this
 * key.
 */
class PackageEditExtraIntent extends Intent {
    final PUPackageEditActivity activity;

    PackageEditExtraIntent(PUPackageEditActivity activity, Context packageContext, Class c) {
        super(packageContext, c);
        this.activity = activity;
        putExtra("fentenor.intent.package", this.activity.pkg);
    }
}
