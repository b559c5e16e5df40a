/*
 * Immutable failure event pairing an optional task with the coded exception that ended it and a
 * flag for whether to alert; both factories build EventFailedValue.
 */
package com.fentenor.pupu.data;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.m0.errors.CodedException;

@AutoValue
public abstract class EventFailed {

  /**
   * The alert flag comes from whether the task is active at the moment of this call, so task must
   * not be null here.
   */
  public static EventFailed createFor(BaseTask task, CodedException e) {
    return create(task, e, task.isActive());
  }

  /**
   * The job may be null, but a null cause throws in EventFailedValue.
   */
  public static EventFailed create(BaseTask job, CodedException cause, boolean needAlert) {
    return new EventFailedValue(job, cause, needAlert);
  }


  @Nullable
  public abstract BaseTask getJob();

  public abstract CodedException getCause();

  public abstract boolean isNeedAlert();
}
