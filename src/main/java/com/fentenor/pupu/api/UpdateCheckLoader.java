/*
 * Fetches update information through the API service, checks the response, then posts two events
 * in order. First comes a NewVersionResult with the has_newversion flag, then a RecordListResult.
 * The record list is the output of Interleaver.interleave, given RecordFactory.empty() and the
 * server's records, so subscribers never receive the raw list.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.binder2.Interleaver;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.model.announcement.RecordFactory;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class UpdateCheckLoader extends BaseTask{

    public static UpdateCheckLoader create() {
        return new UpdateCheckLoader();
    }

    @Override
    public void execute() {
        UpdateCheckResponse response = ServiceFacade
                .getInstance().getApiService().getAnnouncementList();
        response.checkSuccess();
        // The flag event is always posted before the record event.
        ServiceFacade.eventBus().post(
                UpdateFlagProviders.ofNewVersion(response.mHasNewVersion));
        ServiceFacade.eventBus().post(
                RecordProviders.ofRecords(
                        Interleaver.interleave(RecordFactory.empty(), response.mRecordList)));
    }

    public interface RecordListResult {
        List<Record<?>> getRecords();
    }

    public interface NewVersionResult {
        boolean hasNewVersion();
    }

    public static class UpdateCheckResponse extends BaseResponse {
        @SerializedName("has_newversion")
        private boolean mHasNewVersion;

        @SerializedName("records")
        private List<Record<?>> mRecordList;
    }
}
