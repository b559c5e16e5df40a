/*
 * Keeps final references to a card layout's cover image, divider and three text views. A subclass
 * supplies them at construction, after ViewDataBinding has taken the shared binding state.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class CardBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final FrescoImageView coverImage;
  @NonNull
  public final View dividerView;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final TextView countText;

  /**
   * titleText, subtitleText and countText are filled from the title, subtitle and count arguments,
   * the last three in the list. A caller must put those views in those positions, not in the first
   * slot.
   */
  protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView titleText
    , FrescoImageView coverImage
    , View dividerView
    , Guideline right
    , Guideline bottom
    , ImageView arrowImage
    , TextView title
    , TextView subtitle
    , TextView count
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.coverImage = coverImage;
      this.dividerView = dividerView;
      this.titleText = title;
      this.subtitleText = subtitle;
      this.countText = count;
  }
}
