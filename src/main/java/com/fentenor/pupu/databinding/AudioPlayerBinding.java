/*
 * Holds the audio player screen's views in public final fields so callers can reach them directly.
 * A subclass constructor finds each view in the inflated layout and passes it here, where it is
 * stored once. The included card info layout arrives as a binding of its own and is registered as
 * contained, so it stays a child of this binding. Subclasses supply the dirty-flag logic through
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.fentenor.pupu.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.PlayBar;

public abstract class AudioPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final CardInfoBinding2 cardInfoLayout;

  @NonNull
  public final FrameLayout coverFrame;

  @NonNull
  public final View darkBg;

  @NonNull
  public final FrescoImageView image;

  @NonNull
  public final View lightBg;

  @NonNull
  public final PlayBar playBar;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  protected AudioPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView bar, CardInfoBinding2 cardInfoLayout, FrameLayout coverFrame,
      View darkBg, FrescoImageView image, View lightBg, PlayBar playBar, ImageView nextButton,
      ImageView pauseButton, ImageView playButton, NestedScrollView scrollView, TextView subTitle,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;;
    this.cardInfoLayout = cardInfoLayout;
    // This must follow the assignment above, because the call reads the field rather than the
    // parameter.
    setContainedBinding(this.cardInfoLayout);;
    this.coverFrame = coverFrame;;
    this.darkBg = darkBg;;
    this.image = image;;
    this.lightBg = lightBg;;
    this.playBar = playBar;;
    this.nextButton = nextButton;;
    this.pauseButton = pauseButton;;
    this.playButton = playButton;;
    this.scrollView = scrollView;;
    this.subTitle = subTitle;;
    this.title = title;;
  }
}
