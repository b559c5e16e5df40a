package com.fentenor.pupu.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentenor.pupu.m0.texts.HomeData;
import com.fentenor.pupu.m0.texts.TagList;

import java.util.List;

/**
 * Fourth guide page: the step 4 text and a list of the guide's cards.
 */
public class Guide4Fragment extends PremiumGuideActivity.GuidePage {

    private Guide4View view;

    /**
     * view is created in onCreateView, so this must not run before the view exists.
     */
    @Override
    protected void bindPage(HomeData data) {
        view.setText(data.getTexts().step4_01());
        view.showCards(data.getCards());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        view = Guide4ViewFactory.create(inflater.getContext());
        return view.getView();
    }

    interface Guide4View {
        View getView();

        void setText(String text);

        void showCards(List<TagList> data);
    }
}
