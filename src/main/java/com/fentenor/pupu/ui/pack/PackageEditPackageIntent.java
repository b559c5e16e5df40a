/*
 * An intent that carries the editing activity's package under intentKeyPackage to the given
 * activity class.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

class PackageEditPackageIntent extends Intent {
    final PUPackageEditActivity activity;

    PackageEditPackageIntent(PUPackageEditActivity activity, Context context, Class c) {
        super(context, c);
        this.activity = activity;
        putExtra("intentKeyPackage", activity.pkg);
    }
}
