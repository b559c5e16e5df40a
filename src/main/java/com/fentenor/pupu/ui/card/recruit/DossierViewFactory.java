/*
 * Builds the view set for the recruit dossier editor screen. It inflates
 * activity_editor_recruit_dossier and looks up its child views by id. It connects the back, renew
 * and publish clicks to the three callbacks the caller supplies. It returns the views as a
 * DossierViewHolder behind the EditorRecruitDossierActivity.DossierViews interface.
 */
package com.fentenor.pupu.ui.card.recruit;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.card.RecruitQuestionView;

public final class DossierViewFactory {

    /**
     * No callback runs during create; each runs with no arguments only when its view is clicked.
     * The inflated views hold the callbacks for as long as those views live.
     */
    public static EditorRecruitDossierActivity.DossierViews create(
            Context context,
            Runnable backButtonClicked,
            Runnable renewClicked,
            Runnable publishClicked
    ){
        View content = UiUtils.inflateLayout(context, R.layout.activity_editor_recruit_dossier);
        RecruitQuestionView recruitQuestionView = content.findViewById(R.id.recruitContainer);
        View bottomToolBar = content.findViewById(R.id.bottom_tool_bar);
        View titleContainer = content.findViewById(R.id.card_actionbar_layout);
        View root = content.findViewById(R.id.root);
        TextView publishButton = content.findViewById(R.id.tv_publish);
        View renewContainer = content.findViewById(R.id.tv_renew);
        View cardInfo = content.findViewById(R.id.card_info);
        TextView title = content.findViewById(R.id.title);
        // The listeners are attached by looking each view up again by id. tv_renew is the same
        // view stored above as renewContainer, so the holder's renew view is the one that triggers
        // renewClicked.
        content.findViewById(R.id.tv_back).setOnClickListener(v -> backButtonClicked.run());
        content.findViewById(R.id.tv_renew).setOnClickListener(v -> renewClicked.run());
        content.findViewById(R.id.tv_publish).setOnClickListener(v-> publishClicked.run());


        // The holder takes its arguments by position, and most of them share the View type.
        // Passing them in a different order still compiles but hands callers the wrong views.
        return new DossierViewHolder(
                content,
                recruitQuestionView,
                bottomToolBar,
                titleContainer,
                root,
                publishButton,
                renewContainer,
                cardInfo,
                title
        );
    }
}
