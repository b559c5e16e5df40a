/*
 * Event object posted by PackageJoinTask after its request succeeds; the constructor ignores its
 * task argument.
 */
package com.fentenor.pupu.m0.packages;

class PackageJoinCallback implements PackageJoinTask.PackageJoinListener {

    PackageJoinCallback(PackageJoinTask task) {
    }

}
