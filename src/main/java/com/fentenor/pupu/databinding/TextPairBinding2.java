/*
 * Abstract holder for three text views, a TextViewFont title and plain TextView subtitle and desc,
 * stored as public fields after the superclass is constructed.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class TextPairBinding2 extends ViewDataBinding {
  @NonNull
  public final TextViewFont title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView desc;

  protected TextPairBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont title, TextView subtitle, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.desc = desc;
  }
}
