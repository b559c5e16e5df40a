/*
 * Abstract binding base for layouts with one FrescoImageView, which the constructor stores in the
 * public image field after setting up ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageBaseBinding extends ViewDataBinding {

  @NonNull
  public final FrescoImageView image;

  protected ImageBaseBinding(Object bindingComponent, View root, int localFieldCount,
      FrescoImageView image) {
    super(bindingComponent, root, localFieldCount);
    this.image = image;
  }
}
