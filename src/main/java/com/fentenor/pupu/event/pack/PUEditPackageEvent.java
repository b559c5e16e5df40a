/*
 * Carries a PUPackage and an mIsCreate flag, both set by the constructor and publicly writable
 * afterwards.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;

public class PUEditPackageEvent {

    public PUPackage mPackage;

    public boolean mIsCreate;

    public PUEditPackageEvent(PUPackage pac, boolean create) {
        this.mPackage = pac;
        this.mIsCreate = create;
    }

}
