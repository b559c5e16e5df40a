/*
 * Holds the views that PackageCardViewFactory finds for the package editor screen and returns them
 * unchanged through the PackageViews getters. All fields are final and set once in the
 * constructor. Each getter therefore returns the same instance for the whole life of the holder.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.view.FrescoImageView;

final class PackageCardViewHolder implements EditorRecruitCardPackageActivity.PackageViews {
    /**
     * This is the inflated layout root that getView returns.
     */
    final View view;
    final View selectPackageLayout;
    final View bottomSheet;
    final FrescoImageView whiteIcon;
    final FrescoImageView yellowIcon;
    final FrescoImageView brownIcon;
    final View packageImage;
    /**
     * This is the view with id time, exposed by getTimeText as a TextView so the caller can set
     * its text.
     */
    final TextView timeText;

    /**
     * Arguments are stored by position, with no checks. Three of them share the FrescoImageView
     * type, so swapping them compiles and silently swaps the colour icons.
     */
    PackageCardViewHolder(View rootView, View selectPackageLayout, View bottomSheet,
                          FrescoImageView whiteIcon, FrescoImageView yellowIcon,
                          FrescoImageView brownIcon, View packageImage, TextView timeText) {
        this.view = rootView;
        this.selectPackageLayout = selectPackageLayout;
        this.bottomSheet = bottomSheet;
        this.whiteIcon = whiteIcon;
        this.yellowIcon = yellowIcon;
        this.brownIcon = brownIcon;
        this.packageImage = packageImage;
        this.timeText = timeText;
    }


    @Override
    public View getView() {
        return view;
    }

    @Override
    public TextView getTimeText() {
        return timeText;
    }

    @Override
    public View getSelectPackageLayout() {
        return  selectPackageLayout;
    }

    @Override
    public FrescoImageView getWhiteIcon() {
        return whiteIcon;
    }

    @Override
    public FrescoImageView getYellowIcon() {
        return yellowIcon;
    }

    @Override
    public View getBottomSheet() {
        return bottomSheet;
    }

    @Override
    public FrescoImageView getBrownIcon() {
        return brownIcon;
    }

    @Override
    public View getPackageImage() {
        return packageImage;
    }
}
