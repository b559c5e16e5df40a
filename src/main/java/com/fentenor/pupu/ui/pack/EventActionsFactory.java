/*
 * Builds the section screen's back and edit callbacks by wrapping two Runnables in a
 * RunnableEventActions instance.
 */
package com.fentenor.pupu.ui.pack;

/**
 * 界面实体构造
 */

public final class EventActionsFactory {

  public static SalonEventActivity.SalonEventView.EventActions create(Runnable backAction,
      Runnable editAction) {
    return new RunnableEventActions(backAction, editAction);
  }
}
