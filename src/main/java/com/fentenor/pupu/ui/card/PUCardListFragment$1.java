package com.fentenor.pupu.ui.card;

import android.content.Intent;

import com.fentenor.pupu.a.b.CardActionListener;
import com.fentenor.pupu.model.PUCard;
import com.fentenor.pupu.model.PUEvent;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;

/**
 * Handles card actions from the pager adapter.
 */
class PUCardListFragment$1 implements CardActionListener {
    final PUCardListFragment fragment;

    PUCardListFragment$1(PUCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardAction(int action, PUCard card, PUEvent event) {
        // Only action -2 opens the detail screen. Request code 1 is the same as on the
        // nf_openCardDetail path, and its result comes back through onActivityResult.
        if (action == -2) {
            Intent intent = new Intent(fragment.getActivity(), CardDetailActivity.class);
            intent.putExtra("card", card);
            fragment.startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onUserClick(PUUser user) {
        // Ignores null users and ids of zero or below; any other user opens that user's package
        // list.
        if (user != null) {
            if (user.sid <= 0) return;
            else {
                Intent intent = new Intent(fragment.getActivity(), PUPackageListActivity.class);
                intent.putExtra("user_id", user.sid);
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
