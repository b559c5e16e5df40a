/*
 * Maps the code view's two abstract actions onto callbacks. The primary action regenerates and the
 * secondary action copies.
 */
package com.fentenor.pupu.ui.profile;

final class CodeActionsImpl implements CodeActivity.CodeViewHolderFactory.CodeViewListener {
  final Runnable onCopy;
  final Runnable onRegenerate;

  CodeActionsImpl(Runnable onCopy, Runnable onRegenerate) {
    this.onCopy = onCopy;
    this.onRegenerate = onRegenerate;
  }

  @Override public void onPrimaryAction() {
    onRegenerate.run();
  }

  @Override public void onSecondaryAction() {
    onCopy.run();
  }
}
