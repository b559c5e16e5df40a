package com.fentenor.pupu.ui.base;

import com.fentenor.pupu.data.EventFailed;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the home pager. A failed task ends its loading and, when it asks for an alert, shows
 * why it failed.
 */
public abstract class PageFragment extends BaseFragment {

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        hideLoading();
        if (event.isNeedAlert()) {
            showMessage(event.getCause().getMessage(getContext()));
        }
    }
}
