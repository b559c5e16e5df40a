/*
 * Loads the entrance content list from the API service and posts it on the event bus together with
 * the tab item given at construction. After the response's success check, the task posts an
 * anonymous EntranceContent. Its getters read the captured response and listener, so subscribers
 * get both the resources and the tab item that requested them.
 */
package com.fentenor.pupu.m0.packages;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;

import java.util.List;

public class EntranceTask extends BaseTask {

    public interface EntranceContent {
        List<ContentItem> getResources();
        HomeEntranceFragment.TabItem getListener();
    }

    public static class EntranceResponseData extends BaseResponse {

        /**
         * Filled by Gson from the "res" key and read only through the posted EntranceContent.
         */
        @SerializedName("res")
        private List<ContentItem> mRes;
    }

    private final HomeEntranceFragment.TabItem listener;

    public EntranceTask(HomeEntranceFragment.TabItem listener) {
        this.listener = listener;
    }

    @Override
    public void execute() {
        EntranceResponseData response = ServiceFacade.getInstance().getApiService().getFunfairList();
        response.checkSuccess();
        ServiceFacade.eventBus().post(new EntranceContent() {

            @Override
            public List<ContentItem> getResources() {
                return response.mRes;
            }

            @Override
            public HomeEntranceFragment.TabItem getListener() {
                return listener;
            }
        });
    }
}
