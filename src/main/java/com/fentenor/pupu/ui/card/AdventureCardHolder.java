/*
 * Holds the views that the card binder looked up and serves them to the activity through its
 * card-views interface. The fields are fixed at construction, and the only behaviour beyond the
 * getters is revealing the share button.
 */
package com.fentenor.pupu.ui.card;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.view.AdventureCardView;

final class AdventureCardHolder implements AdventureCardActivity.CardViews {

    final View view;
    final RelativeLayout layout;
    final TextView messageView;
    final AdventureCardView adventureView;
    final View shareButton;

    AdventureCardHolder(View view, RelativeLayout layout, TextView messageView, AdventureCardView adventureView, View shareButton) {
        this.view = view;
        this.layout = layout;
        this.messageView = messageView;
        this.adventureView = adventureView;
        this.shareButton = shareButton;
    }

    @Override
    public View getRootView() {
        return view;
    }

    @Override
    public RelativeLayout getContainer() {
        return layout;
    }

    @Override
    public TextView getMessageView() {
        return messageView;
    }

    @Override
    public AdventureCardView getCardView() {
        return adventureView;
    }

    @Override
    public void showCard() {
        // Only the share button's visibility changes here; the card view and the message are left
        // as they are.
        shareButton.setVisibility(View.VISIBLE);
    }
}
