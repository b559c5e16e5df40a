/*
 * Keeps the views of a card that shows vertical text: a TextViewFont, a CardView, a
 * VerticalTextView and a label. It also holds profileInfo, the binding of an included layout,
 * which the constructor registers as nested so that it rebinds through this binding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;
import com.fentenor.pupu.view.verticalText.VerticalTextView;

public abstract class CardVerticalTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageCaptionBinding profileInfo;

  @NonNull
  public final TextViewFont text;

  @NonNull
  public final CardView card;

  @NonNull
  public final VerticalTextView verticalText;

  @NonNull
  public final TextView label;

  protected CardVerticalTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCaptionBinding profileInfo, TextViewFont text, CardView card,
      VerticalTextView verticalText, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileInfo = profileInfo;
    // Registers profileInfo as nested, so its pending changes are flushed when this binding runs.
    setContainedBinding(profileInfo);
    this.text = text;
    this.card = card;
    this.verticalText = verticalText;
    this.label = label;
  }
}
