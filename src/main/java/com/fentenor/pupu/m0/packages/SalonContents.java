/*
 * Factory that wraps a SalonResponse as SalonContent without exposing the implementation.
 */
package com.fentenor.pupu.m0.packages;

public final class SalonContents {

    public static SalonContent of(SalonResponse response) {
        return new SalonContentImpl(response);
    }
}
