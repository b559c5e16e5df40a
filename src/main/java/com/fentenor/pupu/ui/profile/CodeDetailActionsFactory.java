/*
 * Bundles four callbacks (share, save, copy, delete) into the action listener that the code detail
 * view invokes.
 */
package com.fentenor.pupu.ui.profile;

public final class CodeDetailActionsFactory {
  public static CodeDetailActivity.CodeDetailView.ActionListener create(Runnable onShare,
      Runnable onSave, Runnable onCopy, Runnable onDeleteAction) {
    return new CodeDetailActionsImpl(onShare, onSave, onCopy, onDeleteAction);
  }
}
