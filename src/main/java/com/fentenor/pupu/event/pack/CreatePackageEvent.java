/*
 * Holds a PUPackage reference privately, and no accessor exposes it after construction.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;

public class CreatePackageEvent {
    private PUPackage mPUPackage;

    public CreatePackageEvent(PUPackage puPackage) {
        mPUPackage = puPackage;
    }
}
