/*
 * Fetches tab card entries through the shared API service, checks the response, and posts the list
 * to the event bus. The list is posted wrapped as an AnnouncementListResult rather than as the
 * response itself.
 */
package com.fentenor.pupu.api;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.cardtab.TabCardInfo;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class AnnouncementLoader extends BaseTask{
    public static AnnouncementLoader create() {
        return new AnnouncementLoader();
    }

    @Override
    public void execute() {
        AnnouncementListResponse response = ServiceFacade.getInstance().
                getApiService().getFlowList();

        response.checkSuccess();
        ServiceFacade.eventBus().
                post(ListProviders.ofList(response));
    }

    public interface AnnouncementListResult {
        List<TabCardInfo> getList();
    }

    public static class AnnouncementListResponse extends BaseResponse {
        /**
         * Read from the "res" key. The field is package-private so ListProviders can reach it.
         */
        @SerializedName("res")
        List<TabCardInfo> mList;
    }
}
