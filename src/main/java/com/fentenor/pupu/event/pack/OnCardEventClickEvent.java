/*
 * Wraps one PUPackage given at construction. getPackage hands back that same reference unchanged.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;

public class OnCardEventClickEvent {
    private PUPackage mPackage;

    public OnCardEventClickEvent(PUPackage puPackage) {
        mPackage = puPackage;
    }

    public PUPackage getPackage() {
        return mPackage;
    }

}
