/*
 * Immutable value holding a failed job, its error cause and an alert flag, with equality and
 * hashing over all three fields. The static of factories in PUEventFailed are the way in. The
 * constructor rejects a null cause but accepts a null job, so job is the only field that can be
 * absent.
 */
package com.fentenor.pupu.event;

import androidx.annotation.Nullable;

import com.fentenor.pupu.job.BaseJob;
import com.fentenor.pupu.job.error.JobError;

final class AutoValue_PUEventFailed extends PUEventFailed {

  private final BaseJob job;
  private final JobError cause;
  private final boolean needAlert;

  AutoValue_PUEventFailed(
      @Nullable BaseJob job,
      JobError cause,
      boolean needAlert) {
    this.job = job;
    // cause is the one required field, because equals and hashCode use it without a null check.
    if (cause == null) {
      throw new NullPointerException("Null cause");
    }
    this.cause = cause;
    this.needAlert = needAlert;
  }

  @Nullable
  @Override
  public BaseJob getJob() {
    return job;
  }

  @Override
  public JobError getCause() {
    return cause;
  }

  @Override
  public boolean getNeedAlert() {
    return needAlert;
  }

  @Override
  public String toString() {
    return "PUEventFailed{"
         + "job=" + job + ", "
         + "cause=" + cause + ", "
         + "needAlert=" + needAlert
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PUEventFailed) {
      PUEventFailed that = (PUEventFailed) o;
      // Compares against any PUEventFailed through its getters, so another subclass with equal
      // values also matches; two null jobs count as equal.
      return ((this.job == null) ? (that.getJob() == null) : this.job.equals(that.getJob()))
           && (this.cause.equals(that.getCause()))
           && (this.needAlert == that.getNeedAlert());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in turn: XOR its hash, then multiply by 1000003, wrapping on int
    // overflow; a null job contributes 0.
    int h = 1000003;
    h ^= (job == null) ? 0 : job.hashCode();
    h *= 1000003;
    h ^= cause.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
    h ^= needAlert ? 1231 : 1237;
    return h;
  }

}
