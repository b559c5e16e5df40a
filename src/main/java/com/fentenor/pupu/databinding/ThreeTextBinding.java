/*
 * Abstract binding base that exposes three TextViews as public final fields, each set once in the
 * constructor after the ViewDataBinding state is set up.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * firstText, secondText and thirdText arrive as separate parameters with flowLayout between the
   * second and third. Callers must keep this order, since all the text arguments share the
   * TextView type.
   */
  protected ThreeTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, View flowLayout, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;;
    this.secondText = secondText;;
    this.thirdText = thirdText;;
  }
}
