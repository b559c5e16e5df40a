package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.account.FetchUserByIdJob;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.user.SearchResult;
import com.fentenor.pupu.user.UserOwner;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * How far away the explore list's cards come from: anywhere (0), near (1) or far (2). A tap sends
 * the choice to the server; the mark follows the user the server sends back, which becomes the
 * held user.
 */
public class PUDistancePreferenceActivity extends BaseActivity {

    private static final int[] LAYOUTS = {R.id.noFilterLayout, R.id.lessDistanceLayout, R.id.moreDistanceLayout};
    private static final int[] MARKS = {R.id.noFilterChoose, R.id.lessDistanceChoose, R.id.moreDistanceChoose};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distance_preference);
        setTitle(R.string.position_preference);
        for (int i = 0; i < LAYOUTS.length; i++) {
            final int type = i;
            findViewById(LAYOUTS[i]).setOnClickListener(v -> {
                showLoading();
                ServiceFacade.getInstance().enqueueDistancePreference(type);
            });
        }
        UserOwner account = ServiceHolder.getAccount();
        showDistance(account instanceof SearchResult ? ((SearchResult) account).getDistanceType() : 0);
    }

    private void showDistance(int distanceType) {
        for (int i = 0; i < MARKS.length; i++) {
            findViewById(MARKS[i]).setVisibility(i == distanceType ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchUserByIdJob.UserProvider provider) {
        hideLoading();
        ServiceHolder.setService(provider.getUser());
        if (provider.getUser() instanceof SearchResult) {
            showDistance(((SearchResult) provider.getUser()).getDistanceType());
        }
    }
}
