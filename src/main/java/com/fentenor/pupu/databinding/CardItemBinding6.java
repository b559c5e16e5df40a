/*
 * Keeps the views of a card item layout as public fields, among them footer, which is the binding
 * of an included layout, next to plain views such as the title, subtitle and footer text. The
 * constructor hands its first three arguments to the superclass, then assigns the fields and links
 * footer as a nested binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class CardItemBinding6 extends ViewDataBinding {
  @NonNull
  public final CardInfoBinding2 footer;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextViewFont subtitle;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView footerText;

  protected CardItemBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      CardInfoBinding2 footer, FrameLayout container, CardView cardView, TextView title,
      TextViewFont subtitle, RelativeLayout content, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    // Makes this binding the container of footer, so rebind requests raised by footer are routed
    // through this parent rather than scheduled on their own.
    setContainedBinding(footer);
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
    this.content = content;
    this.footerText = footerText;
  }
}
