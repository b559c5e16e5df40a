/*
 * Fetches the subscribed persons for an id and calls checkSuccess. It then posts a SubListEvent
 * built from the response's paging flag and person list.
 */
package com.fentenor.pupu.m0.social;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.event.payload.SubListEvent;
import com.fentenor.pupu.model.SubUser;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class SubUsersTask extends BaseTask {

    private final int id;

    public SubUsersTask(int id) {
        this.id = id;
    }

    @Override
    public void execute() {
        SubUsersResponse response
                = ServiceFacade.getInstance().getApiService().getSubscribedPersons(this.id);
        response.checkSuccess();
        // hasnext arrives as an int, and only the value 1 counts as having more. A value of 0 or
        // 2, or a missing field that leaves the int at 0, all give false.
        ServiceFacade.eventBus()
                .post(SubListEvent.of(response.mHasNext == 1, response.mSubUserList));
    }

    public static class SubUsersResponse extends BaseResponse {

        @SerializedName("hasnext")
        private int mHasNext;

        @SerializedName("persons")
        private List<SubUser> mSubUserList;
    }
}
