/*
 * Base type for the card-box layout, keeping the background, click handler, title and description
 * views and two included GuidelineFrameBinding children as public fields. Subclasses pass the
 * views found in their own layout; the guideline arguments are accepted but not stored.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardBoxBinding extends ViewDataBinding {

  @NonNull
  public final View bg;

  @NonNull
  public final GuidelineFrameBinding cardBoxFirst;

  @NonNull
  public final GuidelineFrameBinding cardBoxSecond;

  @NonNull
  public final View clickHandler;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView title;

  protected CardBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, View bg,
      GuidelineFrameBinding cardBoxFirst, GuidelineFrameBinding cardBoxSecond, View clickHandler,
      TextView des, Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
      Guideline guidelineFour, Guideline guidelineFive, Guideline guidelineSix,
      Guideline guidelineSeven, Guideline guidelineEight, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.cardBoxFirst = cardBoxFirst;
    // Links each included binding to this one, so a rebind requested on the child goes through
    // this parent binding.
    setContainedBinding(this.cardBoxFirst);
    this.cardBoxSecond = cardBoxSecond;
    setContainedBinding(this.cardBoxSecond);
    this.clickHandler = clickHandler;
    this.des = des;
    this.title = title;
  }

}
