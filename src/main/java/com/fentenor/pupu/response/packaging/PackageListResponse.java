/*
 * Carries a list of packages together with the user profile and daily info.
 */
package com.fentenor.pupu.response.packaging;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUserDailyInfo;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.user.UserProfile;

import java.util.ArrayList;

public class PackageListResponse extends BaseResponse {

    public ArrayList<PUPackage> pg;

    public UserProfile user;

    public PUUserDailyInfo userDailyInfo;
    /**
     * Starts at 1, and Gson builds this class through its no-arg constructor, so a body without
     * this field keeps 1 rather than 0.
     */
    public int blackStatus=1;
}
