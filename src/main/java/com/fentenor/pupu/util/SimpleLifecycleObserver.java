/*
 * Lets a caller attach plain Runnables to the six lifecycle events. The builder collects them,
 * build freezes them into an observer, and each annotated method runs its action when the
 * lifecycle dispatches that event.
 */
package com.fentenor.pupu.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public class SimpleLifecycleObserver implements LifecycleObserver {

  private final Runnable createAction, startAction, resumeAction, pauseAction, stopAction,
      destroyAction;

  /**
   * The constructor is private, so instances come only from the builder, which supplies no-op
   * defaults.
   */
  private SimpleLifecycleObserver(Runnable createAction, Runnable startAction,
      Runnable resumeAction, Runnable pauseAction, Runnable stopAction, Runnable destroyAction) {
    this.createAction = createAction;
    this.startAction = startAction;
    this.resumeAction = resumeAction;
    this.pauseAction = pauseAction;
    this.stopAction = stopAction;
    this.destroyAction = destroyAction;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static class Builder {
    /**
     * Unset events keep this no-op, so the observer needs no null checks.
     */
    private static final Runnable EMPTY_ACTION = () -> {
    };
    private Runnable createAction = EMPTY_ACTION, startAction = EMPTY_ACTION,
        resumeAction = EMPTY_ACTION, pauseAction = EMPTY_ACTION,
        stopAction = EMPTY_ACTION, destroyAction = EMPTY_ACTION;

    private Builder() {
    }

    /**
     * Copies the current actions, so setters called later change only later builds and one builder
     * can produce several observers.
     */
    public LifecycleObserver build() {
      return new SimpleLifecycleObserver(createAction, startAction, resumeAction, pauseAction,
          stopAction, destroyAction);
    }

    /**
     * Each setter returns the builder for chaining; setting the same event twice keeps the last
     * action.
     */
    public Builder setCreateAction(@NonNull Runnable createAction) {
      this.createAction = createAction;
      return this;
    }

    public Builder setDestroyAction(@NonNull Runnable destroyAction) {
      this.destroyAction = destroyAction;
      return this;
    }

    public Builder setPauseAction(@NonNull Runnable pauseAction) {
      this.pauseAction = pauseAction;
      return this;
    }

    public Builder setResumeAction(@NonNull Runnable resumeAction) {
      this.resumeAction = resumeAction;
      return this;
    }

    public Builder setStartAction(@NonNull Runnable startAction) {
      this.startAction = startAction;
      return this;
    }

    public Builder setStopAction(@NonNull Runnable stopAction) {
      this.stopAction = stopAction;
      return this;
    }
  }

  /**
   * An observer added to an owner that is already created is brought up to the owner's state, so
   * createAction can run during addObserver itself.
   */
  @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
  void onCreate() {
    createAction.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  void onDestroy() {
    destroyAction.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
  void onPause() {
    pauseAction.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  void onResume() {
    resumeAction.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  void onStart() {
    startAction.run();
  }

  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  void onStop() {
    stopAction.run();
  }

}
