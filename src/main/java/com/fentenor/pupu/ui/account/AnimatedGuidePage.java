/*
 * A guide page whose view comes from ImageGuideFactory. onCreateView builds the view and keeps it.
 * Later, bindPage sets the title from the step7_01 text and starts the image animations. bindPage
 * relies on onCreateView having run first, because the view field is empty until then.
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

public class AnimatedGuidePage extends PremiumGuideActivity.GuidePage {

    /**
     * Set in onCreateView and read by bindPage; it holds the view object, not a raw View.
     */
    private AnimatedGuideView pageView;

    /**
     * What the page needs from its view: the root to return from onCreateView, a title setter and
     * a trigger that starts the animations.
     */
    interface AnimatedGuideView {

        View getRootView();

        void setTitle(String text);

        void startAnimations();
    }

    @Override
    protected void bindPage(HomeData data) {

        TagGroup step = data.getTexts();
        pageView.setTitle(step.step7_01());
        // The animations start only after the title is set, each time the page is bound.
        pageView.startAnimations();
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Context activity = inflater.getContext();
        AnimatedGuideView imageGuide = ImageGuideFactory.createImageGuide(activity);
        pageView = imageGuide;
        return pageView.getRootView();
    }
}
