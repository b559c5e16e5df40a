/*
 * Holds a card item layout's views: image, title, content text, a fade overlay, two bottom corner
 * views, the container, the CardView and the root. It also holds an included card info binding. A
 * subclass constructor sets each public final field once, and the card info binding is registered
 * as contained so it is treated as a child of this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class CardItemBinding3 extends ViewDataBinding {
  @NonNull
  public final View cornerBottomLeft;

  @NonNull
  public final View cornerBottomRight;

  @NonNull
  public final CardInfoBinding2 cardInfoLayout;

  @NonNull
  public final FrameLayout cardContainer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView content;

  @NonNull
  public final View fadeView;

  @NonNull
  public final FrescoImageView image;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView title;

  /**
   * Several arguments share a type (View for the corners and fadeView, TextView for content and
   * title). Swapping two of them compiles but stores the wrong view.
   */
  protected CardItemBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      View cornerBottomLeft, View cornerBottomRight, CardInfoBinding2 cardInfoLayout,
      FrameLayout cardContainer, CardView cardView, TextView content, View fadeView,
      FrescoImageView image, FrameLayout rootLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cornerBottomLeft = cornerBottomLeft;;
    this.cornerBottomRight = cornerBottomRight;;
    this.cardInfoLayout = cardInfoLayout;
    // This is called after the assignment because it uses the field.
    setContainedBinding(this.cardInfoLayout);;
    this.cardContainer = cardContainer;;
    this.cardView = cardView;;
    this.content = content;;
    this.fadeView = fadeView;;
    this.image = image;;
    this.rootLayout = rootLayout;;
    this.title = title;;
  }
}
