/*
 * An intent that passes the editing activity's package under intentKeyPackage and its
 * invitedMembers under intentKeySelectedMember to the given class.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

class PackageEditMemberIntent extends Intent {
    final PUPackageEditActivity activity;

    PackageEditMemberIntent(PUPackageEditActivity activity, Context context, Class c) {
        super(context, c);
        this.activity = activity;
        putExtra("intentKeyPackage", activity.pkg);
        putExtra("intentKeySelectedMember", activity.invitedMembers);
    }
}
