/*
 * Guide page that shows a title and subtitle from the step 1 guide texts and then plays an
 * entrance animation. onCreateView builds the view through Guide1ViewFactory and keeps it in
 * guideView. bindPage later fills and animates that view, so it relies on onCreateView having run
 * first.
 */
package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.m0.texts.HomeData;
import com.fentenor.pupu.m0.texts.TagGroup;

public class Guide1Fragment extends PremiumGuideActivity.BaseGuideFragment {

  /**
   * Set in onCreateView and null until then, so bindPage must not run before the view exists.
   */
  private Guide1View guideView;

  @Override
  protected void bindPage(HomeData guidePage) {
    TagGroup group = guidePage.getTexts();
    guideView.setTitle(group.step1_01());
    guideView.setSubtitle(group.step1_02());
    guideView.animateIn();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    guideView = Guide1ViewFactory.create(inflater.getContext());
    return guideView.getRootView();
  }

  interface Guide1View {

    View getRootView();

    void animateIn();

    void setSubtitle(String text);

    void setTitle(String text);
  }
}
