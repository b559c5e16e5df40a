/*
 * Keeps the thirteen views that RecruitCardViewFactory finds for the recruit card editor and
 * serves them through the RecruitCardViews getters. Every field is final and assigned once in the
 * constructor. Repeated getter calls therefore return the same objects, and the holder adds no
 * behaviour beyond handing them out.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

final class RecruitCardViewHolder implements EditorRecruitCardActivity.RecruitCardViews {
    /**
     * This is the inflated layout itself. rootLayout below is a different view: the child with id
     * root inside this layout.
     */
    final View view;
    final FrescoImageView cardImage;
    final TextView titleView;
    final TextView typeView;
    final RecruitQuestionView questionView;
    final View descriptionContainer;
    /**
     * sheetLayout, sheetView and sheetList are three separate views, with ids sheetLayout,
     * sheetView and sheetRecycleListView. They are kept apart so callers can toggle the containers
     * and fill the list independently.
     */
    final View sheetLayout;
    final View sheetView;
    final RecyclerView sheetList;
    final View rootLayout;
    final View bottomToolBar;
    /**
     * typeSelector is the recruit_type_selector view and typeView is the titleType text. They are
     * distinct views, even though both concern the card type.
     */
    final View typeSelector;
    final CardView cardView;

    /**
     * Takes thirteen arguments by position, in the order the factory passes them. Many share the
     * View type, so reordering them compiles but mixes up which view each getter returns.
     */
    RecruitCardViewHolder(View rootView, FrescoImageView cardImage, TextView titleView,
                          TextView typeView, RecruitQuestionView questionView, View descriptionContainer,
                          View sheetLayout, View sheetView, RecyclerView sheetList,
                          View rootLayout, View bottomToolBar, View typeSelector, CardView cardView) {
        this.view = rootView;
        this.cardImage = cardImage;
        this.titleView = titleView;
        this.typeView = typeView;
        this.questionView = questionView;
        this.descriptionContainer = descriptionContainer;
        this.sheetLayout = sheetLayout;
        this.sheetView = sheetView;
        this.sheetList = sheetList;
        this.rootLayout = rootLayout;
        this.bottomToolBar = bottomToolBar;
        this.typeSelector = typeSelector;
        this.cardView = cardView;
    }

    @Override
    public View getView() {
        return this.view;
    }

    @Override
    public CardView getCardView() {
        return this.cardView;
    }

    @Override
    public View getTypeSelector() {
        return this.typeSelector;
    }

    @Override
    public RecyclerView getSheetList() {
        return this.sheetList;
    }

    @Override
    public View getDescriptionContainer() {
        return this.descriptionContainer;
    }

    @Override
    public FrescoImageView getCardImage() {
        return this.cardImage;
    }

    @Override
    public TextView getTypeView() {
        return this.typeView;
    }

    @Override
    public RecruitQuestionView getQuestionView() {
        return this.questionView;
    }

    @Override
    public View getSheetView() {
        return this.sheetView;
    }

    @Override
    public View getRootLayout() {
        return this.rootLayout;
    }

    @Override
    public TextView getTitleView() {
        return this.titleView;
    }

    @Override
    public View getSheetLayout() {
        return this.sheetLayout;
    }

    @Override
    public View getBottomToolBar() {
        return this.bottomToolBar;
    }
}
