/*
 * Lets the user choose which gender's cards the explore list shows, using the row index itself as
 * the value: 0, 1 or 2. onCreate sends the tapped index to the server and marks the held account's
 * gender type, or 0 when no SearchResult is held. When a FetchUserProfileJob.UserProvider event
 * arrives on the main thread, the loading is hidden and the returned user replaces the held one.
 * The mark is then redrawn from that user.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.FetchUserProfileJob;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Whose cards the explore list shows: anyone (0), men (1) or women (2). A tap sends the choice to
 * the server; the mark follows the user the server sends back, which becomes the held user.
 */
public class PUSexPreferenceActivity extends BaseActivity {

    private static final int[] LAYOUTS = {R.id.noFilterLayout, R.id.maleLayout, R.id.femaleLayout};
    private static final int[] MARKS = {R.id.noFilterChoose, R.id.maleChoose, R.id.femaleChoose};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sex_preference);
        setTitle(R.string.gender_preference);
        for (int i = 0; i < LAYOUTS.length; i++) {
            // The index is the value sent, so LAYOUTS must stay in the order anyone, men, women to
            // match 0, 1 and 2.
            final int type = i;
            findViewById(LAYOUTS[i]).setOnClickListener(v -> {
                showLoading();
                ServiceFacade.getInstance().enqueueGenderPreference(type);
            });
        }
        UserOwner account = ServiceHolder.getAccount();
        showGender(account instanceof SearchResult ? ((SearchResult) account).getGenderType() : 0);
    }

    private void showGender(int genderType) {
        for (int i = 0; i < MARKS.length; i++) {
            // A gender type outside 0 to 2 hides every mark.
            findViewById(MARKS[i]).setVisibility(i == genderType ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchUserProfileJob.UserProvider provider) {
        hideLoading();
        // The user is stored before the type check, so even a user that is not a SearchResult
        // replaces the held account.
        ServiceHolder.setService(provider.getUser());
        if (provider.getUser() instanceof SearchResult) {
            showGender(((SearchResult) provider.getUser()).getGenderType());
        }
    }
}
