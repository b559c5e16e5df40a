/*
 * Base type for a title, subtitle and icon layout whose constructor keeps none of the views,
 * forwarding only component, root and field count.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TitleSubtitleFontBinding extends ViewDataBinding {

  protected TitleSubtitleFontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextViewFont icon) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
