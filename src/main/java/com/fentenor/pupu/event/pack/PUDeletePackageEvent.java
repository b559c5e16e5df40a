/*
 * Pairs a package id with a message string, both public and reassignable.
 */
package com.fentenor.pupu.event.pack;

public class PUDeletePackageEvent {

    public long packageId;
    public String message;

    public PUDeletePackageEvent(long packageId, String message) {
        this.packageId = packageId;
        this.message = message;
    }
}
