package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.a.b.UserFollowListener;
import com.fentenor.pupu.b.AccountApiManager;

/**
 * Follow toggle from the pager. It does nothing for the owner or before a user has loaded.
 */
class PUCardListFragment$2 implements UserFollowListener {
    final PUCardListFragment fragment;

    PUCardListFragment$2(PUCardListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFollowToggle() {
        if (fragment.isOwner || fragment.user == null) {
            return;
        }
        // The request follows the current flag; hasFollow itself changes only when a
        // PUFollowUserEvent for this user arrives.
        if (fragment.user.hasFollow) {
            AccountApiManager.getInstance().unfollowUser(fragment.user.sid);
        } else {
            AccountApiManager.getInstance().followUser(fragment.user.sid);
        }

    }
}
