/*
 * Abstract binding base that passes only the binding component, root view and local field count to
 * ViewDataBinding and declares no view fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, ImageView image, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
