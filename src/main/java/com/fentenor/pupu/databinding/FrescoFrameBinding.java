/*
 * Binds a frame holding a photo view and an included mask layout. The mask binding is registered
 * as contained, so it rebinds under this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class FrescoFrameBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final FrescoImageView photoImage;
  @NonNull
  public final NoPremiumMaskBinding shadowInclude;
  @NonNull
  public final FrameLayout frameLayout;

  protected FrescoFrameBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrescoImageView photoImage
    , NoPremiumMaskBinding shadowInclude
    , FrameLayout frameLayout
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.photoImage = photoImage;
      this.shadowInclude = shadowInclude;
      // Links the included mask binding to this one; without the call, its rebinds would not be
      // driven by this binding.
      this.setContainedBinding(shadowInclude);
      this.frameLayout = frameLayout;
  }
}
