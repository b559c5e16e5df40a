/*
 * Abstract binding base that exposes the layout's label TextView as a public final field, set once
 * in the constructor after the ViewDataBinding state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class FontTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  protected FontTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont titleFont, TextViewFont subtitleFont, TextView label, TextView extraText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;;
  }
}
