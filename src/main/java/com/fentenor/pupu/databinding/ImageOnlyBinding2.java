package com.fentenor.pupu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

/**
 * Base whose single view field is one FrescoImageView.
 */
public abstract class ImageOnlyBinding2 extends ViewDataBinding {
  @NonNull
  public final FrescoImageView image;

  protected ImageOnlyBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrescoImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
