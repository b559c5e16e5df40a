/*
 * Common fields events inherit: an id, a cache flag and a BaseJob reference.
 */
package com.fentenor.pupu.event;

import com.fentenor.pupu.job.BaseJob;

public class BaseEvent {
    public long eventId;
    public boolean mCache;
    public BaseJob mJob;
}
