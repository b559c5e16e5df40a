/*
 * Holds two public fields, an int notify value and a package id, and has no constructor.
 */
package com.fentenor.pupu.event.pack;

public class PackageNotifyEvent {
    public int mNotify;
    public long mPackageId;
}
