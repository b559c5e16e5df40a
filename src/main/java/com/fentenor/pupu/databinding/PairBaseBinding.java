/*
 * Abstract binding base that stores two included bindings, a TextFontBinding and a
 * SettingsItemBinding. It registers each one as a child, so rebind requests from either go through
 * this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PairBaseBinding extends ViewDataBinding {

  @NonNull
  public final TextFontBinding ownerInfo;
  @NonNull
  public final SettingsItemBinding extraInfo;

  protected PairBaseBinding(Object bindingComponent, View root, int localFieldCount,
      View arrow, TextFontBinding ownerInfo, SettingsItemBinding extraInfo) {
    super(bindingComponent, root, localFieldCount);
    this.ownerInfo = ownerInfo;
    setContainedBinding(ownerInfo);
    this.extraInfo = extraInfo;
    setContainedBinding(extraInfo);
  }
}
