/*
 * Requests the announcement status through the API service, checks the response, then posts a
 * BooleanResult. The result is true only when announcement_status equals 1.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;

public class AnnouncementStatusLoader extends BaseTask{
    public static AnnouncementStatusLoader create() {
        return new AnnouncementStatusLoader();
    }

    @Override
    public void execute() {
        AnnouncementStatusResponse response = ServiceFacade
                .getInstance().getApiService().getAnnouncementInfo();

        response.checkSuccess();
        // Any other value posts false. That includes 0, which an int field keeps when the key is
        // absent.
        ServiceFacade.eventBus().post(BooleanProviders.ofBoolean(response.mAnnouncementStatus == 1));
    }

    public interface BooleanResult {
        boolean value();
    }

    public static class AnnouncementStatusResponse extends BaseResponse {
        @SerializedName("announcement_status")
        private int mAnnouncementStatus;
    }
}
