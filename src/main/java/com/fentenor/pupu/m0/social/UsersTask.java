/*
 * Requests the blacklist through the API, calls checkSuccess, and posts the response object to the
 * event bus. UsersResponse exposes its users list through getUsers, which returns null when Gson
 * found no users field.
 */
package com.fentenor.pupu.m0.social;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class UsersTask extends BaseTask {

    @Override
    public void execute() {
        //1: API 网络请求
        BaseResponse response = ServiceFacade.getInstance().getApiService().getBlackList();
        // 2：校验
        response.checkSuccess();
        ServiceFacade.eventBus().post(response);
    }

    public static class UsersResponse extends BaseResponse {
        @SerializedName("users")
        private List<PUUser> mUsers;

        public List<PUUser> getUsers() {
            return mUsers;
        }
    }

}
