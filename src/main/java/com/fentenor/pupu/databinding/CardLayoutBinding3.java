/*
 * Binds a card layout with a nested included layout. The constructor keeps the card's constraint
 * layout, price text, photo and caption, and it also keeps the included ImageCaptionBinding. That
 * included binding is registered as contained, so it is refreshed together with this binding
 * rather than on its own. Subclasses supply every view in the argument order declared below.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.RatioView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class CardLayoutBinding3 extends  ViewDataBinding {
  // views
  @NonNull
  public final ConstraintLayout cardLayout;
  /**
   * Binding of an included layout, not a plain view; its own fields give access to the views
   * inside it.
   */
  @NonNull
  public final ImageCaptionBinding statusInclude;
  @NonNull
  public final TextViewFont priceText;
  @NonNull
  public final FrescoImageView photoImage;
  @NonNull
  public final TextView captionText;

  protected CardLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount
    , CardView cardView
    , ConstraintLayout cardLayout
    , ImageCaptionBinding statusInclude
    , TextViewFont priceText
    , Guideline right
    , Guideline bottom
    , Guideline padding
    , Guideline payPadding
    , FrescoImageView photoImage
    , RatioView alphaView
    , TextView captionText
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.cardLayout = cardLayout;
      this.statusInclude = statusInclude;
      // Registering the included binding makes this binding its container, so rebinding of the
      // nested layout is driven through this one. Without the call, the nested binding would be
      // left to schedule itself independently.
      this.setContainedBinding(statusInclude);
      this.priceText = priceText;
      this.photoImage = photoImage;
      this.captionText = captionText;
  }
}
