/*
 * Forwards each of the detail view's four action events to its callback. Delete runs the runnable
 * stored as onDeleteAction, and the other three run the field of the same name.
 */
package com.fentenor.pupu.ui.profile;

final class CodeDetailActionsImpl implements CodeDetailActivity.CodeDetailView.ActionListener {
  final Runnable onShare;
  final Runnable onSave;
  final Runnable onCopy;
  /**
   * Inside each method, a bare name such as onShare refers to the Runnable field and not to the
   * method, because only the field can take .run().
   */
  final Runnable onDeleteAction;

  CodeDetailActionsImpl(Runnable onShare,
      Runnable onSave, Runnable onCopy, Runnable onDeleteAction) {
    this.onShare = onShare;
    this.onSave = onSave;
    this.onCopy = onCopy;
    this.onDeleteAction = onDeleteAction;
  }

  @Override
  public void onShare() {
    onShare.run();
  }

  @Override
  public void onSave() {
    onSave.run();
  }

  @Override
  public void onCopy() {
    onCopy.run();
  }

  @Override
  public void onDelete() {
    onDeleteAction.run();
  }
}
