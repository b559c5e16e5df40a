/*
 * An intent carrying a package sid and a copy of a member list to the given activity class, under
 * intentKeyPackageId and intentKeyMemberList. It also keeps the adapter and list it was built
 * from.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

class MemberListIntent extends Intent {
    final MemberGridFragment.MemberAdapter owner;
    final List members;

    MemberListIntent(MemberGridFragment.MemberAdapter owner, Context context, Class c, List members) {
        super(context, c);
        this.owner = owner;
        this.members = members;
        putExtra("intentKeyPackageId", owner.fragment.pkg.sid);
        // The list is copied into an ArrayList because putParcelableArrayListExtra takes one, and
        // its elements must be Parcelable.
        putParcelableArrayListExtra("intentKeyMemberList",
                new ArrayList<>(this.members));
    }
}
