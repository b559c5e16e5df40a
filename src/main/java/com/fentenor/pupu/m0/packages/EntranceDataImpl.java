/*
 * Implements EntranceData by reading fields straight from the wrapped EntranceResponse, so each
 * getter returns the response's own package or list rather than a copy.
 */
package com.fentenor.pupu.m0.packages;

import com.fentenor.pupu.model.PUPackage;

import java.util.List;

final class EntranceDataImpl implements EntranceData {
    final EntranceResponse response;

    EntranceDataImpl(EntranceResponse response) {
        this.response = response;
    }

    @Override
    public PUPackage getPackage() {
        return response.mPg;
    }

    @Override
    public List<SubjectCards> getDataList() {
        return response.mDataList;
    }
}
