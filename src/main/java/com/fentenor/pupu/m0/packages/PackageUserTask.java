/*
 * Submits the user ids taken from a list of UserSpecialInfo to joinPgMembers for one package,
 * sending the force flag as 1 or 0, and posts a PackageNone event after the success check.
 */
package com.fentenor.pupu.m0.packages;

import android.text.TextUtils;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.pkg.PackageNone;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PackageUserTask extends BaseTask {

    private long packageId;
    private List<UserSpecialInfo> specialUsers;
    private boolean forceFlag;

    public PackageUserTask(boolean forceFlag, long packageId, List<UserSpecialInfo> sus) {
        this.packageId = packageId;
        this.specialUsers = sus;
        this.forceFlag = forceFlag;
    }

    @Override
    public void execute() {
        // A null list is treated as empty, so the request is still sent.
        if (this.specialUsers == null) {
            this.specialUsers = new ArrayList<>();
        }
        List<Long> userIds = new ArrayList<>();
        for (UserSpecialInfo info : specialUsers) {
            userIds.add(info.getUserId());
        }
        // Serializing to JSON and stripping the brackets gives a comma list: ids 5 and 8 become
        // "5,8".
        String idsStr = GsonFactory.getGson().toJson(userIds).replace("[", "").replace("]", "");
        // With no users the stripped text is empty, so a pair of double quotes is sent instead.
        if (TextUtils.isEmpty(idsStr)) {
            idsStr = "\"\"";
        }
        BaseResponse response = ServiceFacade.getInstance().getApiService().joinPgMembers(packageId,
                forceFlag ? 1 : 0, idsStr);
        response.checkSuccess();
        ServiceFacade.eventBus().post(new PackageNone());
    }
}
