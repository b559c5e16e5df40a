/*
 * Holds the card holder layout's views: the included card info binding, two FrameLayouts, the
 * content text and the image. Each is stored once in a public final field, and the card info
 * binding is registered as contained so it is treated as a child of this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class CardHolderBinding extends ViewDataBinding {
  @NonNull
  public final CardInfoBinding2 cardInfoLayout;

  @NonNull
  public final FrameLayout cardHolder;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrescoImageView image;

  @NonNull
  public final FrameLayout rootLayout;

  protected CardHolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cardHolder2, CardInfoBinding2 cardInfoLayout, FrameLayout cardHolder,
      CardView cardview, TextView content, FrescoImageView image, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardInfoLayout = cardInfoLayout;
    // This runs after the field is set, because the call reads the field's value.
    setContainedBinding(this.cardInfoLayout);;
    this.cardHolder = cardHolder;;
    this.content = content;;
    this.image = image;;
    this.rootLayout = rootLayout;;
  }
}
