/*
 * Base type for an input layout, exposing the EditText and its two TextViewFont labels as public
 * final fields that a subclass fills from its own mapped views through the constructor.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class EditTextBinding extends ViewDataBinding {

  @NonNull
  public final EditText input;

  @NonNull
  public final TextViewFont textFormat;

  @NonNull
  public final TextViewFont hideKeyText;

  protected EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, TextViewFont textFormat,
      TextViewFont hideKeyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.textFormat = textFormat;
    this.hideKeyText = hideKeyText;
  }

}
