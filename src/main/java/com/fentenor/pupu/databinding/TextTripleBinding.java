/*
 * Abstract base that accepts title, subtitle and desc views but stores no fields. It only forwards
 * the binding component, root and local-field count to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextTripleBinding extends ViewDataBinding {
  protected TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
