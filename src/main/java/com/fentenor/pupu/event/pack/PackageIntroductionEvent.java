/*
 * Wraps a PackageIntroduction supplied at construction. getIntroduction returns that same object,
 * so the sender and the receivers share one instance.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PackageIntroduction;

public class PackageIntroductionEvent {

    private PackageIntroduction mIntroduction;

    public PackageIntroductionEvent(PackageIntroduction introduction) {
        mIntroduction = introduction;
    }

    public PackageIntroduction getIntroduction() {
        return mIntroduction;
    }
}
