/*
 * Base holder for a mask layout with a title, a button, an icon and a subtitle passed in by
 * subclasses; the constructor stores the title and button as public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoPremiumMaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Button button;

  protected NoPremiumMaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Button button, ImageView icon, TextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.button = button;
  }
}
