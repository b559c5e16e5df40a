/*
 * Fetches one share from the API by its id and stops at checkSuccess before anything is posted. It
 * then publishes the result on the event bus as a ShareSupplier, not as a Share or a raw response.
 */
package com.fentenor.pupu.m0.share;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.Share;
import com.fentenor.pupu.response.base.BaseResponse;

public class ShareTask extends BaseTask {

    private int shareId;

    public ShareTask(int shareId) {
        this.shareId = shareId;
    }

    @Override
    public void execute() {
        //1: API 网络请求
        ShareResponse response = ServiceFacade.getInstance().getApiService().getShareByFunfairId(shareId);
        // 2：校验
        response.checkSuccess();
        // Subscribers must listen for ShareSupplier. The lambda keeps the response and reads its
        // share field only when get() is called.
        ServiceFacade.eventBus().post((ShareSupplier) ()->ShareResponse.getShare(response));
    }

    public interface ShareSupplier {
        Share get();
    }

    public static class ShareResponse extends BaseResponse {
        @SerializedName("share")
        private Share share;

        static Share getShare(ShareResponse response) {
            return response.share;
        }
    }

}
