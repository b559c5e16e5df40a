/*
 * Abstract holder for a list screen's views: a background image, a back button, a RecyclerView and
 * two bindings of included action-bar layouts. The constructor passes its first three arguments to
 * the superclass, then stores the views and registers both included bindings as nested, so that
 * their rebind requests go through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class ListBaseBinding2 extends ViewDataBinding {
  @NonNull
  public final TextGridBinding actionBarNavigation;

  @NonNull
  public final FrescoImageView bgImage;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ActionBarTitleBinding actionBarTitle;

  protected ListBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextGridBinding actionBarNavigation, FrescoImageView bgImage, ImageView goBack,
      RecyclerView list, ActionBarTitleBinding actionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBarNavigation = actionBarNavigation;
    // Registered straight after assignment. The same is done for actionBarTitle, and a subclass
    // relies on both children being nested when it invalidates or executes them.
    setContainedBinding(actionBarNavigation);
    this.bgImage = bgImage;
    this.goBack = goBack;
    this.list = list;
    this.actionBarTitle = actionBarTitle;
    setContainedBinding(actionBarTitle);
  }
}
