/*
 * Abstract holder for the views of a settings item: title, label and value texts, dividers, a
 * switch, a hint, an action text and a footer text. It also holds toggleItem, the binding of an
 * included layout, which is registered as nested. The constructor takes twenty views and keeps
 * eleven, some under field names that differ from their parameter names.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class SettingsItemBinding extends ViewDataBinding {
  @NonNull
  public final TextViewFont titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  @NonNull
  public final View divider2;

  @NonNull
  public final PagerBinding toggleItem;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextViewFont hint;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  /**
   * Subclasses must pass the views in this order. Most arguments share TextView or View types, so
   * the compiler cannot catch a swap.
   */
  protected SettingsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextViewFont titleText, View divider, TextView label, TextView value,
      TextViewFont itemSubTitle, View divider2, TextView itemSubtitle, TextView itemDesc,
      TextView itemDesc2, ImageView itemAction, PagerBinding toggleItem, View view, Switch switchView,
      TextView valueFont, TextViewFont hint, View divider4, TextView itemSubtitle2, TextView desc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.label = label;
    this.value = value;
    this.divider2 = divider2;
    this.toggleItem = toggleItem;
    // Nesting toggleItem routes its rebind requests through this binding.
    setContainedBinding(toggleItem);
    this.switchView = switchView;
    this.hint = hint;
    // The field names do not follow the parameters here: bottomLine takes divider4, actionText
    // takes itemSubtitle2, and footerText takes desc.
    this.bottomLine = divider4;
    this.actionText = itemSubtitle2;
    this.footerText = desc;
  }
}
