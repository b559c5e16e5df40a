/*
 * Requests share data for an action string with getAccountShare and posts the response data in a
 * ShareDataHolder. A subclass must set the action first, as DefaultProfileJob does in its
 * constructor.
 */
package com.fentenor.pupu.controller.account;

import android.text.TextUtils;

import com.fentenor.pupu.api.account.ShareDataResponse;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.ShareDataHolder;

public class ProfileJob extends BaseTask {

    private String action;

    @Override
    public void execute() {
        // With no action set, as in a bare ProfileJob, execute throws here before any request is
        // made.
        if (TextUtils.isEmpty(action)) {
            throw new NullPointerException("unfind action");
        }
        final ShareDataResponse shareDataResponse = ServiceFacade.getInstance().getApiService().getAccountShare(action);
        shareDataResponse.checkSuccess();
        ServiceFacade.eventBus().post(new ShareDataHolder(shareDataResponse.getData()));
    }

    protected void useProfileAction() {
        action = "profile";
    }
}
