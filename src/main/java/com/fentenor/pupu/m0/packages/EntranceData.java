/*
 * Read view of an entrance response: its package and its per-subject card groups.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.PUPackage;

import java.util.List;

public interface EntranceData {
    PUPackage getPackage();
    List<SubjectCards> getDataList();
}
