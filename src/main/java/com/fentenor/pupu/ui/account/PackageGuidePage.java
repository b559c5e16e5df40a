/*
 * A guide page that lists packages. onCreateView gets its view from PackageGuideViewFactory and
 * keeps it. bindPage then sets the title from the step5_01 text and passes every package group
 * from the data on to that view, which decides how many groups to show. bindPage relies on
 * onCreateView having run first, because the view field is empty until then.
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
import com.fentenor.pupu.model.PUPackage;

import java.util.List;

public class PackageGuidePage extends PremiumGuideActivity.GuidePage {

    /**
     * Set in onCreateView; bindPage calls through it.
     */
    private PackageGuideView pageView;

    interface PackageGuideView {

        View getRootView();

        void setTitle(String title);

        void setPackages(List<List<PUPackage>> packages);
    }

    @Override
    protected void bindPage(HomeData data) {
        TagGroup step = data.getTexts();
        String step2 = step.step5_01();
        pageView.setTitle(step2);
        List<List<PUPackage>> packages = data.getPackages();
        // The full list of groups is passed on; the view chooses which group to show.
        pageView.setPackages(packages);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater layoutInflater = inflater;
        Context context = layoutInflater.getContext();
        PackageGuideView packageGuide = PackageGuideViewFactory.createView(context);
        pageView = packageGuide;
        return pageView.getRootView();
    }
}
