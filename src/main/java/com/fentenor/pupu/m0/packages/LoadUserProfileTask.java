/*
 * Loads the user, their package list and an optional amulet through getPgList. deliver first hands
 * the user to CardActionHelper.dispatchAction with this task as the source, and only then is a
 * UserProfileData view over the same response posted on the event bus.
 */
package com.fentenor.pupu.m0.packages;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.code.TimedActivity;
import com.fentenor.pupu.user.UserOwner;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;

import java.util.List;

public class LoadUserProfileTask extends BaseTask implements ResponseHandler {

    @Override
    public void execute() {
        UserProfileResponse response = ServiceFacade.getInstance().getApiService().getPgList();
        response.checkSuccess();
        deliver(response.mUser);

        ServiceFacade.eventBus().post(createProfileData(response));
    }

    /**
     * Returns a view over the response: each getter reads the response field on every call, and
     * nothing is copied. It is static, so code that already holds a UserProfileResponse can wrap
     * it without running the task.
     */
    public static UserProfileData createProfileData(UserProfileResponse content) {
        return new UserProfileData() {
            @Override
            public UserOwner getUser() {
                return content.mUser;
            }

            @Override
            public List<PUPackage> getPackages() {
                return content.mPgList;
            }

            // Null when the response had no amulet entry.
            @Nullable
            @Override
            public TimedActivity getAmulet() {
                return content.mAmulet;
            }
        };
    }

    /**
     * ResponseHandler callback; passes this task along with the user, so the helper knows which
     * task produced it.
     */
    @Override
    public void deliver(UserOwner user) {
        CardActionHelper.dispatchAction(this, user);
    }

    public interface UserProfileData {
        UserOwner getUser();

        List<PUPackage> getPackages();

        @Nullable
        TimedActivity getAmulet();
    }

    /**
     * Gson fills the three private fields from the user, pg and amulet keys; the outer class reads
     * them directly, which Java allows for a nested class.
     */
    public static class UserProfileResponse extends BaseResponse {
        @SerializedName("user")
        private UserOwner mUser;

        @SerializedName("pg")
        private List<PUPackage> mPgList;

        @SerializedName("amulet")
        private TimedActivity mAmulet;
    }
}
