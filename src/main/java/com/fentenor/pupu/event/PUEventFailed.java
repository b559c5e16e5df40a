/*
 * Abstract value type for a failed job; instances come only through of, which hands off to the
 * AutoValue implementation.
 */
package com.fentenor.pupu.event;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.job.BaseJob;
import com.fentenor.pupu.job.error.JobError;

/*
 * Job run 失败时发出此事件
 */
@AutoValue
public abstract class PUEventFailed {

    public static PUEventFailed of(BaseJob job, JobError cause) {
        // Takes the alert flag from the job, so job must be non-null here; use the three-argument
        // form for a null job.
        return of(job, cause, job.needAlert());
    }

    public static PUEventFailed of(BaseJob job, JobError cause, boolean needAlert) {
        return new AutoValue_PUEventFailed(job, cause, needAlert);
    }
    /** 失败的 Job */
    @Nullable
    public abstract BaseJob getJob();
    /** 失败的原因 */
    public abstract JobError getCause();

    /**
     * Alert flag fixed at construction, by default job.needAlert().
     */
    public abstract boolean getNeedAlert();

}
