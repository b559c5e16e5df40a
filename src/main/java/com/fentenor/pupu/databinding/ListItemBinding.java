/*
 * Keeps references to a list item's title, subtitle, icon, inner RecyclerView and an included
 * footer layout, all supplied by a subclass. The footer binding is registered as contained.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.TextViewFont;

public abstract class ListItemBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final TextViewFont titleText;
  @NonNull
  public final TextViewFont subtitleText;
  @NonNull
  public final ImageView iconImage;
  @NonNull
  public final RecyclerView itemList;
  /**
   * Binding of an included layout, not a view.
   */
  @NonNull
  public final ActionBarTitleBinding footerInclude;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , TextViewFont titleText
    , TextViewFont subtitleText
    , ImageView iconImage
    , RecyclerView itemList
    , RelativeLayout listLayout
    , ActionBarTitleBinding footerInclude
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.iconImage = iconImage;
      this.itemList = itemList;
      this.footerInclude = footerInclude;
      // Makes this binding the container of the footer binding, so the footer rebinds under this
      // one.
      this.setContainedBinding(footerInclude);
  }
}
