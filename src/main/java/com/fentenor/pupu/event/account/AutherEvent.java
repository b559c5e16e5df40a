/*
 * Pairs an Auther with a PUUser and reads the auther's name without failing on a missing auther.
 */
package com.fentenor.pupu.event.account;

import android.text.TextUtils;

import com.fentenor.pupu.model.Auther;
import com.fentenor.pupu.model.PUUser;

public class AutherEvent {

    private Auther mAuther;
    private PUUser mUser;

    public AutherEvent(Auther auther, PUUser user) {
        mAuther = auther;
        mUser = user;
    }

    public boolean hasAutherName() {
        // False when the auther is null, or its name is null or empty.
        return mAuther != null && !TextUtils.isEmpty(mAuther.getName());
    }

    public String getAutherName() {
        // Returns null instead of throwing when no auther was supplied.
        return mAuther == null ? null : mAuther.getName();
    }

    public PUUser getUser() {
        return mUser;
    }
}
