/*
 * Base holder for a row layout: subclasses find a title, a subtitle, a container and an included
 * share-tail binding and pass them to the constructor, which stores them as public final fields.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ArrowItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final PassportCardTailBinding shareInclude;

  protected ArrowItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, LinearLayout container, View rightArrow, TextView subtitle,
      PassportCardTailBinding shareInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.subtitle = subtitle;
    this.shareInclude = shareInclude;
    // Marks the included tail as a child of this binding, so the two are tied together when
    // rebinding.
    setContainedBinding(this.shareInclude);
  }
}
