package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.core.guide.GuideData;
import com.fentenor.pupu.core.guide.GuideStep;

public class TextGuidePage extends PremiumGuideActivity.GuidePage {

    private TextGuideView pageView;

    /**
     * View side of the page, created in onCreateView.
     */
    interface TextGuideView {

        View getRootView();

        void setTitle(String textTitle);
    }

    /**
     * pageView is set only in onCreateView, so binding must come after the view is created.
     */
    @Override
    protected void bindPage(GuideData data) {

        GuideStep step = data.getStep();
        String textTitle = step.getTextTitle();

        pageView.setTitle(textTitle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The inflater's context is used for inflation and dp conversion.
        Context activity = inflater.getContext();
        TextGuideView textGuideView = GuideAnimationFactory.createGuideView(activity);
        pageView = textGuideView;
        return pageView.getRootView();
    }
}
