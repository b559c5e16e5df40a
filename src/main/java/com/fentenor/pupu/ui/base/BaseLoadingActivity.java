package com.fentenor.pupu.ui.base;

import com.fentenor.pupu.event.account.PUCurrentUserEvent;

/**
 * A screen that shows loading until the current user arrives.
 */
public abstract class BaseLoadingActivity extends BaseActivity {

    public void onEventMainThread(PUCurrentUserEvent event) {
        hideLoading();
    }
}
