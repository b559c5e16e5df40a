/*
 * Builds the adventure card screen. It inflates the card layout and looks up the container,
 * message text, card view and share button. It wires the share and back buttons to the given
 * callbacks and returns the views as a holder for the activity to fill.
 */
package com.fentenor.pupu.ui.card;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.AdventureCardView;

public final class AdventureCardBinder {

    public static AdventureCardActivity.CardViews create(Context context, Runnable backAction, Runnable shareAction) {
        View root = UiUtils.inflateLayout(context, R.layout.activity_adventure_card);
        RelativeLayout layout = root.findViewById(R.id.cardLayout);
        TextView messageView = root.findViewById(R.id.message);
        AdventureCardView adventureView = root.findViewById(R.id.adventureView);
        View shareButton = root.findViewById(R.id.bottom_bt_share);
        shareButton.setOnClickListener(v -> shareAction.run());
        root.findViewById(R.id.bottom_bt_back).setOnClickListener(v -> backAction.run());
        return new AdventureCardHolder(root, layout, messageView, adventureView, shareButton);
    }
}
