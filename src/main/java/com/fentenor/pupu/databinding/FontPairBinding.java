/*
 * Base type for a title and subtitle font layout with a divider; the constructor keeps no views
 * and passes only component, root and field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class FontPairBinding extends ViewDataBinding {

  protected FontPairBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont titleFont, TextViewFont subtitleFont, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
