/*
 * Abstract holder that exposes three ImageView fields of a guideline-based layout. A subclass
 * passes the guide, the three images and a text view in layout order, and the superclass gets the
 * binding component, root and local-field count first.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  protected GuidelineBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guide, ImageView image1, ImageView image2, ImageView image3, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }
}
