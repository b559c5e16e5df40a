/*
 * Abstract holder for a package view: topNew, a LinearLayout, and packageViewProfile, the binding
 * of an included layout. That binding is registered as nested, so its rebinds run through this
 * binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PackageViewBaseBinding extends ViewDataBinding {
  @NonNull
  public final InterceptLayoutBinding packageViewProfile;

  @NonNull
  public final LinearLayout topNew;

  protected PackageViewBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InterceptLayoutBinding packageViewProfile, LinearLayout topNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageViewProfile = packageViewProfile;
    // Nesting lets the parent flush the child's pending bindings in its own pass.
    setContainedBinding(packageViewProfile);
    this.topNew = topNew;
  }
}
