package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.api.guide.TagGroup;
import com.fentenor.pupu.api.guide.TagResult;

/**
 * Guide page that shows the second guide text and starts the spinner once tags arrive.
 */
public class WelcomeGuideFragment extends PremiumGuideActivity.GuideFragment {

    private WelcomeGuideView view;

    /**
     * view is created in onCreateView, so tags must not be delivered before the view exists.
     */
    @Override
    protected void onTagsLoaded(TagResult tagResult) {
        TagGroup tagGroup = tagResult.getTagGroup();
        view.setText2(tagGroup.getGuide2Text());
        view.startSpinner();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The root of the built view becomes the fragment's view.
        view = Guide2ViewFactory.create(inflater.getContext());
        return view.getView();
    }

    interface WelcomeGuideView {
        View getView();
        void setText2(String text);
        void startSpinner();
    }
}
