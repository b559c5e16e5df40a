package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.TextViewFont;

/**
 * Base for a list header with an included profile layout, cover image, title, description and
 * count.
 */
public abstract class ItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageCaptionBinding profileInfo;

  @NonNull
  public final TextViewFont titleText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final FrescoImageView coverImage;

  @NonNull
  public final TextView countText;

  protected ItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageCaptionBinding profileInfo, TextViewFont titleText, TextView descText,
      FrescoImageView coverImage, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileInfo = profileInfo;
    // Registers the included profile layout as a child of this binding.
    setContainedBinding(profileInfo);
    this.titleText = titleText;
    this.descText = descText;
    this.coverImage = coverImage;
    this.countText = countText;
  }
}
