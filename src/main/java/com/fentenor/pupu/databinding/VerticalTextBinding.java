/*
 * Keeps references to a vertical-text card: an included title layout, a container frame, the card,
 * the vertical text view, a badge frame and two labels. A subclass supplies them in constructor
 * order. The included title binding is registered as contained, so rebinding of that nested layout
 * is driven by this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.verticalText.VerticalTextView;

public abstract class VerticalTextBinding extends  ViewDataBinding {
  // views
  @NonNull
  public final CardInfoBinding4 titleInclude;
  @NonNull
  public final FrameLayout containerLayout;
  @NonNull
  public final CardView cardView;
  @NonNull
  public final VerticalTextView verticalText;
  @NonNull
  public final FrameLayout badgeLayout;
  @NonNull
  public final TextView labelText;
  @NonNull
  public final TextView subLabelText;

  /**
   * The first argument is a RelativeLayout named root, followed by the title binding and the views
   * in the declared order. A caller must keep that order.
   */
  protected VerticalTextBinding(Object _bindingComponent, View _root, int _localFieldCount
    , RelativeLayout root
    , CardInfoBinding4 titleInclude
    , FrameLayout containerLayout
    , CardView cardView
    , VerticalTextView verticalText
    , FrameLayout badgeLayout
    , TextView labelText
    , TextView subLabelText
  ) {
      super(_bindingComponent, _root, _localFieldCount);
      this.titleInclude = titleInclude;
      // Registered right after it is stored, so the title binding rebinds under this binding.
      this.setContainedBinding(titleInclude);
      this.containerLayout = containerLayout;
      this.cardView = cardView;
      this.verticalText = verticalText;
      this.badgeLayout = badgeLayout;
      this.labelText = labelText;
      this.subLabelText = subLabelText;
  }
}
