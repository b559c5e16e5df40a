/*
 * Wraps a copy callback and a regenerate callback into the listener that the code list view calls
 * back.
 */
package com.fentenor.pupu.ui.profile;

public final class CodeActionsFactory {
  public static CodeActivity.CodeViewHolderFactory.CodeViewListener create(Runnable onCopy,
      Runnable onRegenerate) {
    return new CodeActionsImpl(onCopy, onRegenerate);
  }
}
