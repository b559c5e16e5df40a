package com.fentenor.pupu.ui.base;

import com.fentenor.pupu.data.EventFailed;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A page of the home pager. A failed task ends its loading and, when it asks for an alert, shows
 * why it failed. Like home's other parts (its controller, the conversations and mine pages), the
 * page takes the bus's answers only while started: a home covered by another home takes none of
 * the answers to that home's requests.
 */
public abstract class PageFragment extends BaseFragment {

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventFailed event) {
        hideLoading();
        if (event.isNeedAlert()) {
            showMessage(event.getCause().getMessage(getContext()));
        }
    }
}
