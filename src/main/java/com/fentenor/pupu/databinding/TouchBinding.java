/*
 * Keeps references to a touch row's two dividers, title, subtitle, icon and TouchView, which a
 * subclass passes in constructor order.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TouchView;

public abstract class TouchBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final View leftDivider;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final View rightDivider;
  @NonNull
  public final TouchView touchView;

  /**
   * Names differ between arguments and fields: topText becomes titleText, bottomText becomes
   * subtitleText, imageView becomes iconImage, truckView becomes rightDivider and root becomes
   * touchView.
   */
  protected TouchBinding(Object _bindingComponent, View _root, int _localFieldCount
    , View leftDivider
    , TextView topText
    , TextView bottomText
    , Guideline right
    , ImageView imageView
    , View truckView
    , TouchView root
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.leftDivider = leftDivider;
      this.titleText = topText;
      this.subtitleText = bottomText;
      this.iconImage = imageView;
      this.rightDivider = truckView;
      this.touchView = root;
  }
}
