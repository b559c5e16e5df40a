/*
 * Event carrying a PUPackage list together with a user and a blackStatus int.
 */
package com.fentenor.pupu.event.pack;

import com.fentenor.pupu.event.BaseEvent;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.PUUser;

import java.util.List;

public class PackageEvent extends BaseEvent{
    public List<PUPackage> packageList;
    // 被查看的用户信息
    public PUUser user;
    public int blackStatus;

}
