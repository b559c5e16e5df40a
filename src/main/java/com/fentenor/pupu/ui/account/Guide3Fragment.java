/*
 * Shows one guide page. onCreateView inflates the view through Guide3ViewFactory and keeps it, and
 * when onTagsLoaded receives HomeData it puts the step3_01 text of its TagGroup into that view.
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

public class Guide3Fragment extends PremiumGuideActivity.GuideFragment {

    /**
     * Assigned in onCreateView, so onTagsLoaded relies on the view having been created first.
     */
    private Guide3View view;

    @Override
    protected void onTagsLoaded(HomeData tagResult) {
        TagGroup tagGroup = tagResult.getTexts();
        view.setText3(tagGroup.step3_01());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = Guide3ViewFactory.create(inflater.getContext());
        return view.getView();
    }

    interface Guide3View {
        View getView();
        void setText3(String text);
    }
}
