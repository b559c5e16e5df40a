/*
 * Base type for a progress layout exposing title, container, progress bar, subtitle, content
 * layout, footer and footer container as public final fields. The constructor also receives an
 * icon, a status text and a status image but stores none of them; the component, root and
 * local-field count go to ViewDataBinding.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.TextViewFont;

public abstract class ProgressBinding extends ViewDataBinding {

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout footerContainer;

  /**
   * Subclasses pass views in this parameter order, so reordering it means changing every subclass
   * constructor call.
   */
  protected ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextViewFont iconInfo, LinearLayout container, TextView textStatus,
      ImageView imageStatus, ProgressBar progressBar, TextView subtitle,
      RelativeLayout contentLayout, TextView footer, LinearLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.container = container;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.contentLayout = contentLayout;
    this.footer = footer;
    this.footerContainer = footerContainer;
  }

}
