/*
 * Base type for a header layout that exposes the header and intro TextViews as public fields; the
 * seal ImageView is taken by the constructor but not kept.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderIntroBinding extends ViewDataBinding {

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView intro;

  protected HeaderIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header, TextView intro, ImageView seal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.intro = intro;
  }

}
