/*
 * Abstract binding base whose constructor hands the binding component, root view and local field
 * count to ViewDataBinding. It declares no view fields of its own.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class FontTextBinding extends ViewDataBinding {
  protected FontTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView image, TextView text1, TextViewFont titleFont, TextView text2, TextView text3,
      TextViewFont captionFont, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
