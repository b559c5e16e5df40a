/*
 * Concrete value behind EventFailed: the constructor rejects a null cause but accepts a null job,
 * and equals, hashCode and toString use the same three fields in the same order.
 */
package com.fentenor.pupu.data;

import androidx.annotation.Nullable;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.m0.errors.CodedException;

final class EventFailedValue extends EventFailed {
  private final BaseTask job;
  private final CodedException cause;
  private final boolean needAlert;

  EventFailedValue(
      @Nullable BaseTask job,
      CodedException cause,
      boolean needAlert) {
    this.job = job;
    // A null cause fails at construction, so equals and hashCode can call cause.equals and
    // cause.hashCode without checks.
    if (cause == null) {
      throw new NullPointerException("Null cause");
    } else {
      this.cause = cause;
    }
    this.needAlert = needAlert;
  }

  @Override
  public CodedException getCause() {
    return cause;
  }

  @Override
  @Nullable
  public BaseTask getJob() {
    return job;
  }

  @Override
  public boolean isNeedAlert() {
    return needAlert;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EventFailed) {
      EventFailed that = (EventFailed) o;
      // Job is compared null-safely because it is the only field allowed to be null; any
      // EventFailed implementation, not just this class, can compare equal.
      return ((this.job == null) ? (that.getJob() == null) : this.job.equals(that.getJob()))
           && (this.cause.equals(that.getCause()))
           && (this.needAlert == that.isNeedAlert());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and XOR-ing its hash, so field order
    // affects the result; a null job adds 0.
    h *= 1000003;
    h ^= (job == null) ? 0 : this.job.hashCode();
    h *= 1000003;
    h ^= this.cause.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= this.needAlert ? 1231 : 1237;
    return h;
  }

  @Override
  public String toString() {
    return "PUEventFailed{"
         + "job=" + job + ", "
         + "cause=" + cause + ", "
         + "needAlert=" + needAlert
        + "}";
  }

}
