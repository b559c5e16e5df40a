/*
 * Base type for a row with a title, an arrow and content, exposing all three as public final
 * fields; ArrowTitleContentBinding fills them from its mapped views.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TitleArrowContentBinding extends ViewDataBinding {

  @NonNull
  public final TextViewFont arrow;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  protected TitleArrowContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont arrow, TextView content, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.content = content;
    this.title = title;
  }

}
