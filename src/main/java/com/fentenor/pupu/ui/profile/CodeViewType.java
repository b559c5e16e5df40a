/*
 * Stateless singleton binder for the empty-state row. Its view type is CodeBinders' empty layout
 * id, and binding is delegated to CodeBinders.
 */
package com.fentenor.pupu.ui.profile;

import android.view.View;

public final class CodeViewType implements CodeActivity.CodeBinder {
  public static final CodeViewType instance = new CodeViewType();

  private CodeViewType() {
  }

  @Override
  public final int getViewType() {
    return CodeBinders.getEmptyLayoutId();
  }

  @Override
  public void bindView(View itemView) {
    CodeBinders.bindView(this, itemView);
  }
}
