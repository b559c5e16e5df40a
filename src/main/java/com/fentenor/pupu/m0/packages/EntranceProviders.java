/*
 * Factory that exposes the package-private EntranceData implementation over an EntranceResponse.
 */
package com.fentenor.pupu.m0.packages;

public final class EntranceProviders {

    public static EntranceData of(EntranceResponse response) {
        return new EntranceDataImpl(response);
    }
}
