/*
 * Bundles a PUPackage list, a PUUser and an int black status into one value object whose fields
 * are final and reachable only through getters.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class PackageListEvent {
    private final List<PUPackage> mPackageList;
    private final PUUser mUser;
    private final int mBlackStatus;

    /**
     * The isBlack parameter is an int, not a boolean, and is stored unchanged as mBlackStatus for
     * getBlackStatus.
     */
    public PackageListEvent(List<PUPackage> packageList, PUUser user, int isBlack) {
        mPackageList = packageList;
        mUser = user;
        mBlackStatus = isBlack;
    }

    public List<PUPackage> getPackageList() {
        return mPackageList;
    }

    public PUUser getUser() {
        return mUser;
    }

    public int getBlackStatus() {
        return mBlackStatus;
    }
}
