/*
 * Holds a list of users, a random-enabled flag and a cost value. setUsers replaces the list, so it
 * can be swapped after deserialization.
 */
package com.fentenor.pupu.response.packaging;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.response.base.BaseResponse;

import java.util.List;

public class PackageUsersResponse extends BaseResponse {

    private List<UserSpecialInfo> users;
    private int randomEnabled;
    /**
     * Filled from the JSON key random_cost and returned by getStoneCost.
     */
    @SerializedName("random_cost")
    private int mStoneCast;

    public int getRandomEnabled() {
        return randomEnabled;
    }

    public int getStoneCost() {
        return mStoneCast;
    }

    public List<UserSpecialInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserSpecialInfo> users) {
        this.users = users;
    }
}
