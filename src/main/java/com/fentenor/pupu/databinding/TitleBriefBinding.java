/*
 * Base type for a title, brief and selection-icon layout; the constructor stores none of the views
 * and passes only component, root and field count on.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TitleBriefBinding extends ViewDataBinding {

  protected TitleBriefBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView brief, TextViewFont iconSelected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
