/*
 * Builds the recruit card editor screen from activity_edit_recruit. It inflates the layout and
 * finds by id the card preview, title, type text, question view, description container and sheet
 * views. It routes clicks on the card, the back button and the publish button to the three
 * callbacks. It returns everything as a RecruitCardViewHolder typed as
 * EditorRecruitCardActivity.RecruitCardViews. The callbacks run only when those views are clicked,
 * never during create itself.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.FrescoImageView;
import com.fentenor.pupu.view.card.RecruitQuestionView;

public final class RecruitCardViewFactory {

    public static EditorRecruitCardActivity.RecruitCardViews create(
            Context context,
            Runnable cardViewClicked,
            Runnable backButtonClicked,
            Runnable publishClicked
    ){
        View content = UiUtils.inflateLayout(context, R.layout.activity_edit_recruit);
        FrescoImageView cardImage = content.findViewById(R.id.card_image);
        TextView title = content.findViewById(R.id.titleRecruit);
        TextView titleType = content.findViewById(R.id.titleType);
        RecruitQuestionView recruitQuestionView = content.findViewById(R.id.recruitContainer);
        View descriptionContainer = content.findViewById(R.id.recruitDescriptionContainer);
        View sheetLayout = content.findViewById(R.id.sheetLayout);
        View recruitSheetView = content.findViewById(R.id.sheetView);
        // The sheet's RecyclerView is handed over as found, with no adapter or layout manager set
        // here, so the caller must set it up before it shows items.
        RecyclerView recycleListView = content.findViewById(R.id.sheetRecycleListView);
        View root = content.findViewById(R.id.root);
        View toolBar = content.findViewById(R.id.bottom_tool_bar);
        View cardTypeLayout = content.findViewById(R.id.recruit_type_selector);
        CardView cardView = content.findViewById(R.id.cardView);

        // The card view is looked up a second time to attach its listener. It is the same view
        // stored above as cardView, so the holder's CardView is the one that triggers
        // cardViewClicked.
        content.findViewById(R.id.cardView).setOnClickListener(v -> cardViewClicked.run());
        content.findViewById(R.id.tv_back).setOnClickListener(v -> backButtonClicked.run());
        content.findViewById(R.id.tv_publish).setOnClickListener(v -> publishClicked.run());


        return new RecruitCardViewHolder(
                content,
                cardImage,
                title,
                titleType,
                recruitQuestionView,
                descriptionContainer,
                sheetLayout,
                recruitSheetView,
                recycleListView,
                root,
                toolBar,
                cardTypeLayout,
                cardView
        );
    }
}
