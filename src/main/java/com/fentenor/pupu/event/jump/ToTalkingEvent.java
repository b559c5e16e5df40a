/*
 * Holds a target id, a target name and a black status as public final fields, each assigned once
 * in the constructor.
 */
package com.fentenor.pupu.event.jump;

public final class ToTalkingEvent {
    public final long mTargetId;
    public final String mTargetName;
    public final int mBlackStatus;
    public ToTalkingEvent(long targetId, String targetName,int blackStatus) {
        mTargetId = targetId;
        mTargetName = targetName;
        mBlackStatus=blackStatus;
    }
}
