/*
 * Lets the user pick which card type the explore list puts first. onCreate wires each of the four
 * rows to a server request carrying that row's card type, then marks the row matching the held
 * account's priority type. Tapping a row does not move the mark. The mark moves only when an
 * AccountDetailJob.UserProvider event arrives on the main thread, which also hides the loading the
 * tap showed. TYPES, LAYOUTS and MARKS are parallel arrays: index i of each describes the same
 * row.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.AccountDetailJob;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Which cards the explore list puts first: average, explore, recruit or the user's own gifts. A
 * tap sends the choice to the server; the mark follows the user the server sends back.
 */
public class PUExplorePreferenceActivity extends BaseActivity {

    interface ExploreView {

        void showCard(int cardType);

        void showAge(int ageType);

        void showDistance(int distanceType);

        void showSex(int sexType);
    }

    /**
     * Reordering this array without LAYOUTS and MARKS would attach a tap or a mark to the wrong
     * card type.
     */
    private static final int[] TYPES = {PUUser.CARD_AVERAGE_TYPE, PUUser.CARD_EXPLORE_TYPE,
            PUUser.CARD_RECRUIT_TYPE, PUUser.CARD_MINE_GIFT_TYPE};
    private static final int[] LAYOUTS = {R.id.averageLayout, R.id.exploreLayout,
            R.id.recruitLayout, R.id.mineGiftLayout};
    private static final int[] MARKS = {R.id.avaerageChoose, R.id.exploreChoose,
            R.id.recruitChoose, R.id.mineGiftChoose};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_explore_preference);
        setTitle(R.string.explore_preference_setting);
        for (int i = 0; i < TYPES.length; i++) {
            // The type is copied into a final local so each listener captures its own row's type;
            // the loop index itself can't be captured.
            final int type = TYPES[i];
            findViewById(LAYOUTS[i]).setOnClickListener(v -> {
                showLoading();
                ServiceFacade.getInstance().enqueuePriorityPreference(type);
            });
        }
        UserOwner account = ServiceHolder.getAccount();
        // instanceof is false for null, so a missing account, or one that is not a SearchResult,
        // falls back to the average type.
        showPriority(account instanceof SearchResult
                ? ((SearchResult) account).getPriorityType() : PUUser.CARD_AVERAGE_TYPE);
    }

    private void showPriority(int priorityType) {
        for (int i = 0; i < TYPES.length; i++) {
            // A priority value that matches none of TYPES hides every mark.
            findViewById(MARKS[i]).setVisibility(TYPES[i] == priorityType ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountDetailJob.UserProvider provider) {
        hideLoading();
        // A user that is not a SearchResult still hides the loading but leaves the marks as they
        // were.
        if (provider.getUser() instanceof SearchResult) {
            showPriority(((SearchResult) provider.getUser()).getPriorityType());
        }
    }
}
