/*
 * Abstract binding base holding an included TwoTextBinding, an image and a title. The constructor
 * stores them and registers the included binding as a child, so its rebind requests go through
 * this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

  @NonNull
  public final TwoTextBinding thumbnail;
  @NonNull
  public final FrescoImageView image;
  @NonNull
  public final TextView title;

  protected ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TwoTextBinding thumbnail, FrescoImageView arrow, FrescoImageView image, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.thumbnail = thumbnail;
    setContainedBinding(thumbnail);
    this.image = image;
    this.title = title;
  }
}
