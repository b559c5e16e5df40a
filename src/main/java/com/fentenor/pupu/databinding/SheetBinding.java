/*
 * Keeps references to a sheet's name text, avatar, action frame, content container, count text and
 * an included footer layout, supplied by a subclass. The footer binding is registered as
 * contained, so it rebinds under this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class SheetBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final TextView nameText;
  @NonNull
  public final FrescoImageView avatarImage;
  @NonNull
  public final FrameLayout actionLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView countText;
  /**
   * Binding of the included footer layout; its views are reached through its own fields.
   */
  @NonNull
  public final PassportCardTailBinding footerInclude;

  /**
   * Views are matched by position. The separator sits third, between avatarImage and actionLayout.
   */
  protected SheetBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextView nameText
    , FrescoImageView avatarImage
    , View separator
    , FrameLayout actionLayout
    , LinearLayout contentLayout
    , TextView countText
    , PassportCardTailBinding footerInclude
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.nameText = nameText;
      this.avatarImage = avatarImage;
      this.actionLayout = actionLayout;
      this.contentLayout = contentLayout;
      this.countText = countText;
      this.footerInclude = footerInclude;
      // Makes this binding the footer binding's container, so the footer rebinds together with
      // this one.
      this.setContainedBinding(footerInclude);
  }
}
