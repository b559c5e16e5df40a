/*
 * Reply listing packages in pg, with blackStatus, daily info and a user; blackStatus starts at 1,
 * so an omitting reply leaves 1.
 */
package com.fentenor.pupu.api.pack;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.model.PUUserDailyInfo;

import java.util.ArrayList;

public class PUPackageListResponse extends ApiResult {

    public ArrayList<PUPackage> pg;

    /** Indicate if the user is in black list */
    public int blackStatus = 1;

    public PUUserDailyInfo userDailyInfo;

    public PUUser user;
}
