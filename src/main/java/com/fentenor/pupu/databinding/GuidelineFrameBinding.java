/*
 * Base type for the included card-box frame, holding its FrameLayout as a public field; the
 * constructor accepts seven guidelines but stores only the frame. CardBoxBinding holds two
 * instances as included children.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineFrameBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  protected GuidelineFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, Guideline guidelineOne, Guideline guidelineTwo, Guideline guidelineThree,
      Guideline guidelineFour, Guideline guidelineFive, Guideline guidelineSix,
      Guideline guidelineSeven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
  }

}
