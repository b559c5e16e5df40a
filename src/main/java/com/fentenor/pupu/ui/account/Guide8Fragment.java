package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.api.guide.GuidePage;

public class Guide8Fragment extends PremiumGuideActivity.BaseGuideFragment {

  private Guide8View guideView;

  @Override
  protected void bindPage(GuidePage guidePage) {
    // Uses the group's label, not its title or text like the other guide pages.
    guideView.setTitle(guidePage.getGroup().getLabel());
    guideView.animateIn();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // guideView is assigned only here. bindPage relies on this having run first.
    guideView = Guide8ViewFactory.create(inflater.getContext());
    return guideView.getRootView();
  }

  interface Guide8View {

    View getRootView();

    void setTitle(String text);

    void animateIn();
  }
}
