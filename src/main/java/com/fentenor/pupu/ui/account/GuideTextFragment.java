/*
 * Guide page that shows a highlighted title from the newStep8_01 text and plays an entrance
 * animation on views built by ThreeImageGuideFactory. The view is created in onCreateView and
 * stored in guideView. bindPage then fills and animates it, so the view must exist before bindPage
 * runs.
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

public class GuideTextFragment extends PremiumGuideActivity.BaseGuideFragment {

  private GuideView guideView;

  @Override
  protected void bindPage(HomeData guidePage) {
    TagGroup group = guidePage.getTexts();
    guideView.setTitle(group.newStep8_01());
    guideView.animateIn();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    guideView = ThreeImageGuideFactory.createThreeImageGuide(inflater.getContext());
    return guideView.getRootView();
  }

  interface GuideView {

    View getRootView();

    void setTitle(String text);

    void animateIn();
  }
}
