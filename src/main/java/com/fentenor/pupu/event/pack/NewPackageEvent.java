/*
 * Wraps one PUPackage reference kept private, with no getter to read it.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;

public class NewPackageEvent {
    private PUPackage mPackage;

    public NewPackageEvent(PUPackage puPackage) {
        mPackage = puPackage;
    }
}
