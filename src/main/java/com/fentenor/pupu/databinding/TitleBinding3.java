/*
 * Keeps the titleText view as a final field, filled from the third constructor argument, after
 * ViewDataBinding takes the shared binding state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TitleBinding3 extends  ViewDataBinding {
  // views
  @NonNull
  public final TextView titleText;

  protected TitleBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , TextViewFont title
    , TextViewFont subtitle
    , TextView titleText
    , TextView subtitleText
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
  }
}
