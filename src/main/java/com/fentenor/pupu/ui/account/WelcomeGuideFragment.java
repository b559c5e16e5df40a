/*
 * Shows a guide page whose view comes from Guide2ViewFactory in onCreateView. When onTagsLoaded
 * gets HomeData, it puts the step2_01 text of its TagGroup into the view and starts the view's
 * spinner.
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

public class WelcomeGuideFragment extends PremiumGuideActivity.GuideFragment {

    /**
     * Set in onCreateView; onTagsLoaded needs it set, so tags must arrive after the view is
     * created.
     */
    private WelcomeGuideView view;

    @Override
    protected void onTagsLoaded(HomeData tagResult) {
        TagGroup tagGroup = tagResult.getTexts();
        view.setText2(tagGroup.step2_01());
        view.startSpinner();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = Guide2ViewFactory.create(inflater.getContext());
        return view.getView();
    }

    interface WelcomeGuideView {
        View getView();
        void setText2(String text);
        void startSpinner();
    }
}
