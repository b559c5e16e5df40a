package com.fentenor.pupu.event;

import com.fentenor.pupu.job.BaseJob;

/*
 * Job onRun 时发出此事件
 */
public class PUEventStarted {
    /** 正在 run 的 job*/
    public BaseJob job;
    public String message;
    public int status;

    /**
     * Only job is set here; message and status stay null and 0.
     */
    public PUEventStarted(BaseJob job) {
        this.job = job;
    }
}
