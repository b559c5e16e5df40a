/*
 * Supplies a Section on demand; SectionSourceFactory builds one from a response.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.code.Section;

public interface SectionSource {

    Section getSection();
}
