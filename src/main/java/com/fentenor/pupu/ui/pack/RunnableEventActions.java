/*
 * Adapts two Runnables to the section screen's action interface. An edit click runs editAction and
 * a back click runs backAction, each on the thread that delivered the click.
 */
package com.fentenor.pupu.ui.pack;

/**
 * 用 runnable 实现的 event action
 */

final class RunnableEventActions implements SalonEventActivity.SalonEventView.EventActions {

  final Runnable backAction;

  final Runnable editAction;

  RunnableEventActions(Runnable backAction, Runnable editAction) {
    this.backAction = backAction;
    this.editAction = editAction;
  }

  @Override
  public void onEditClick() {
    editAction.run();
  }

  @Override
  public void onBackClick() {
    backAction.run();
  }
}
