/*
 * Base holder for two font-styled text views, with a separator view between them in the argument
 * list. Subclasses pass the views in, and the constructor keeps both texts as public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class FontTextPairBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextViewFont primaryText;

  @NonNull
  public final TextViewFont secondaryText;

  protected FontTextPairBaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextViewFont primaryText, View separator, TextViewFont secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }
}
