/*
 * Guide page that sets a highlighted title and plays an image entrance animation. onCreateView
 * creates the view through Guide8ViewFactory. bindPage needs that view to exist, then fills the
 * title and starts the animation.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.m0.texts.HomeData;

public class Guide8Fragment extends PremiumGuideActivity.BaseGuideFragment {

  /**
   * Assigned in onCreateView and read by bindPage.
   */
  private Guide8View guideView;

  @Override
  protected void bindPage(HomeData guidePage) {
    // Uses the step 8 text of the guide texts.
    guideView.setTitle(guidePage.getTexts().step8_01());
    guideView.animateIn();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    guideView = Guide8ViewFactory.create(inflater.getContext());
    return guideView.getRootView();
  }

  interface Guide8View {

    View getRootView();

    void setTitle(String text);

    void animateIn();
  }
}
