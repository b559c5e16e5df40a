package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

/**
 * Sends the package together with the already invited members under intentKeySelectedMember.
 */
class PackageEditMemberIntent extends Intent {
    final PUPackageEditActivity.PackageEditHost owner;

    PackageEditMemberIntent(PUPackageEditActivity.PackageEditHost owner, Context context, Class c) {
        super(context, c);
        this.owner = owner;
        putExtra("intentKeyPackage", owner.activity.pkg);
        putExtra("intentKeySelectedMember", owner.activity.invitedMembers);
    }
}
