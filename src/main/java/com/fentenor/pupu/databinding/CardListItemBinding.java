/*
 * Keeps the views of a card list item as public fields. Two of them, cardFooter and bottomBar, are
 * bindings of included layouts and are registered as nested bindings, so both are rebound as part
 * of this binding. The remaining fields are plain frames and text views.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardListItemBinding extends ViewDataBinding {
  @NonNull
  public final CardInfoBinding2 cardFooter;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final PassportErrorMessageBinding bottomBar;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView summary;

  protected CardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInfoBinding2 cardFooter, FrameLayout frame, RelativeLayout content, TextView title,
      FrameLayout bottomContainer, PassportErrorMessageBinding bottomBar, TextView info,
      TextView summary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardFooter = cardFooter;
    // Each nested binding is registered right after its field is set, so this parent drives its
    // rebinds.
    setContainedBinding(cardFooter);
    this.frame = frame;
    this.title = title;
    this.bottomContainer = bottomContainer;
    this.bottomBar = bottomBar;
    setContainedBinding(bottomBar);
    this.info = info;
    this.summary = summary;
  }
}
