/*
 * A guide page with a title and a spinning image. onCreateView gets its view from
 * GuideAnimationFactory, which starts the image animation as soon as the view is built. bindPage
 * then sets the title from the step6_01 text. bindPage relies on onCreateView having run first,
 * because the view field is empty until then.
 */
package com.fentenor.pupu.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.m0.texts.HomeData;
import com.fentenor.pupu.m0.texts.TagGroup;

public class TextGuidePage extends PremiumGuideActivity.GuidePage {

    private TextGuideView pageView;

    interface TextGuideView {

        View getRootView();

        void setTitle(String textTitle);
    }

    @Override
    protected void bindPage(HomeData data) {

        TagGroup step = data.getTexts();
        String textTitle = step.step6_01();

        pageView.setTitle(textTitle);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Context activity = inflater.getContext();
        TextGuideView textGuideView = GuideAnimationFactory.createGuideView(activity);
        pageView = textGuideView;
        return pageView.getRootView();
    }
}
