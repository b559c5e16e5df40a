/*
 * Base holder for a package item. Subclasses pass an action-bar include, container and overlay
 * frames, an info wrapper, title, subtitle and footer texts, a cover image and a header include.
 * The constructor stores these as public final fields and registers both includes as contained
 * bindings.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;

public abstract class PackageItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final CardInfoBinding2 actionBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrescoImageView cover;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final PassportErrorMessageBinding headerInclude;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  protected PackageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardInfoBinding2 actionBar, FrameLayout container, RelativeLayout infoWrapper,
      TextView title, FrescoImageView cover, FrameLayout overlay,
      PassportErrorMessageBinding headerInclude, TextView subtitle, TextView footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    // Ties the included actionBar binding to this one. headerInclude gets the same step below, so
    // both are handled as children of this binding.
    setContainedBinding(this.actionBar);
    this.container = container;
    this.title = title;
    this.cover = cover;
    this.overlay = overlay;
    this.headerInclude = headerInclude;
    setContainedBinding(this.headerInclude);
    this.subtitle = subtitle;
    this.footer = footer;
  }
}
