/*
 * Holds one public PUPackage field, which is null until a caller assigns it.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;

public class PackageProfileEvent {
    public PUPackage mPackage;
}
