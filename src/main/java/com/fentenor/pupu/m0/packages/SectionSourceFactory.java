/*
 * Adapts a SectionResponse to SectionSource lazily: mData is read only when getSection is called.
 */
package com.fentenor.pupu.m0.packages;

public final class SectionSourceFactory {

    public static SectionSource fromResponse(SectionResponse response) {

        return () -> response.mData.getSection();
    }
}
