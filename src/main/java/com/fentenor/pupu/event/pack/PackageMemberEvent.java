/*
 * Carries an action string plus optional member data. The constructor sets only the action. The
 * list, the stone cast and the random-enabled value are filled afterwards through setters and stay
 * null or zero until then.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.UserSpecialInfo;

import java.util.List;

public class PackageMemberEvent {

    private List<UserSpecialInfo> mList;
    private PUPackage mPackage;
    private int mStoneCast;
    private String mAction;
    private int mRandomEnabled;

    public PackageMemberEvent(String action) {
        mAction = action;
    }

    public List<UserSpecialInfo> getList() {
        return mList;
    }

    public void setList(List<UserSpecialInfo> list) {
        mList = list;
    }

    public void setRandomEnabled(int enable) {
        mRandomEnabled = enable;
    }

    /**
     * Matching is case-sensitive, and equals is called on mAction, so a null action makes both
     * checks throw NullPointerException.
     */
    public boolean isListAction() {
        return mAction.equals("LIST");
    }

    public boolean isAddAction() {
        return mAction.equals("ADD");
    }

    public int getStoneCast() {
        return mStoneCast;
    }

    public void setStoneCast(int stoneCast) {
        mStoneCast = stoneCast;
    }
}
