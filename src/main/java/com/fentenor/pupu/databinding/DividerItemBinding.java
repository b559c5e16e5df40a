/*
 * Keeps an item row's image and three text views, supplied in order by a subclass, as final fields
 * for callers to update.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.DividerView;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

public abstract class DividerItemBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final FrescoImageView imageView;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView dateText;
  @NonNull
  public final TextView valueText;

  /**
   * nameText comes from leftText and dateText from rightText. valueText comes from footnote, the
   * last argument, so a caller must place that view last.
   */
  protected DividerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , FrescoImageView imageView
    , TextView leftText
    , DividerView dividerView
    , TextView rightText
    , TextViewFont title
    , TextView titleValue
    , TextView footnote
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.imageView = imageView;
      this.nameText = leftText;
      this.dateText = rightText;
      this.valueText = footnote;
  }
}
