/*
 * Holds the views of the dossier editor layout that DossierViewFactory finds once, and hands them
 * back through the DossierViews getters. Every field is final and set only in the constructor.
 * Each getter therefore returns the same instance on every call, and no view is looked up again
 * after construction.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.view.card.RecruitQuestionView;

final class DossierViewHolder implements EditorRecruitDossierActivity.DossierViews {
    /**
     * This is the inflated layout itself, returned by getView. It is separate from rootLayout,
     * which is the child view with id root inside it.
     */
    final View view;
    final RecruitQuestionView recruitQuestion;
    final View bottomToolBar;
    final View actionBarLayout;
    final View rootLayout;
    final TextView publishButton;
    /**
     * This is the tv_renew view, the same view on which the factory sets the renew click listener.
     */
    final View renewView;
    final View cardInfo;
    final TextView titleView;

    /**
     * Values are stored as given, with no checks. A view id that findViewById cannot resolve in
     * the layout reaches the matching getter as null.
     */
    DossierViewHolder(View rootView, RecruitQuestionView recruitQuestionView, View bottomToolBar,
                      View actionBarLayout, View rootLayout, TextView publishButton, View renewView,
                      View cardInfo, TextView titleView) {
        this.view = rootView;
        this.recruitQuestion = recruitQuestionView;
        this.bottomToolBar = bottomToolBar;
        this.actionBarLayout = actionBarLayout;
        this.rootLayout = rootLayout;
        this.publishButton = publishButton;
        this.renewView = renewView;
        this.cardInfo = cardInfo;
        this.titleView = titleView;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public View getRenewView() {
        return this.renewView;
    }

    @Override
    public View getBottomToolBar() {
        return this.bottomToolBar;
    }

    @Override
    public View getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public RecruitQuestionView getQuestionView() {
        return this.recruitQuestion;
    }

    @Override
    public TextView getPublishButton() {
        return this.publishButton;
    }

    @Override
    public TextView getTitleView() {
        return this.titleView;
    }

    @Override
    public View getCardInfo() {
        return this.cardInfo;
    }

    @Override
    public View getActionBarLayout() {
        return this.actionBarLayout;
    }
}
