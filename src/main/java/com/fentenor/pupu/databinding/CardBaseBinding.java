/*
 * Holds the views of a card layout shared by its binding subclasses: a divider, an included
 * owner-info binding, the container, the title, the cover image and the description. Subclasses
 * pass already-cast views into the constructor, which stores them in public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;

public abstract class CardBaseBinding extends ViewDataBinding {

  @NonNull
  public final DividerView divider;
  @NonNull
  public final CardItemOwnerInfoBinding avatarInfo;
  @NonNull
  public final PercentRelativeLayout container;
  @NonNull
  public final TextView titleText;
  @NonNull
  public final FrescoImageView coverImage;
  @NonNull
  public final TextView desText;

  protected CardBaseBinding(Object bindingComponent, View root, int localFieldCount,
      DividerView divider, CardItemOwnerInfoBinding avatarInfo, PercentRelativeLayout container,
      TextView titleText, FrescoImageView coverImage, TextView desText) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.avatarInfo = avatarInfo;
    // Registers the included binding as a child, so its rebind requests go through this binding
    // rather than being scheduled on their own.
    setContainedBinding(avatarInfo);
    this.container = container;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.desText = desText;
  }
}
