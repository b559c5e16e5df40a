/*
 * Builds the same extra as PackageEditPackageIntent: the editing activity's package under
 * intentKeyPackage, sent to the given class.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

class PackageEditPackageIntentAlt extends Intent {
    final PUPackageEditActivity activity;

    PackageEditPackageIntentAlt(PUPackageEditActivity activity, Context context, Class c) {
        super(context, c);
        this.activity = activity;
        putExtra("intentKeyPackage", activity.pkg);
    }
}
