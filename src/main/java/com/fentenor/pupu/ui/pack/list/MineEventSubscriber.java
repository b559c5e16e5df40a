/*
 * Connects the mine screen to the event bus. execute posts a back handler that reports false, and
 * refresh queues a conversation creation. Three main-thread handlers pass bar visibility, count
 * and profile events on to the view. The view is fetched from the supplier on every event rather
 * than kept, so each event reaches whatever view the supplier returns at that moment.
 */
package com.fentenor.pupu.ui.pack.list;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.packages.LoadUserProfileTask;
import com.fentenor.pupu.data.coverage.Count;
import com.fentenor.pupu.ui.home.PUHomeActivity;
import com.fentenor.pupu.util.function.ValueSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class MineEventSubscriber implements HomeMineFragment.MineRefresher {

    final ValueSupplier<HomeMineFragment.MineView> presenter;

    MineEventSubscriber(ValueSupplier<HomeMineFragment.MineView> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void execute() {
        ServiceFacade.eventBus().post(ConstantFlagFactory.constantFlag(false));
    }

    @Override
    public void refresh() {
        ServiceFacade.getInstance().enqueueConversationCreate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PUHomeActivity.BarVisibility event) {
        // Bar visibility and its duration go straight to setTabState, which animates the header
        // and tabs over that duration.
        presenter.get().setTabState(event.isVisible(), event.getDuration());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Count count) {
        presenter.get().setRefreshing(count.isPositive());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadUserProfileTask.UserProfileData data) {
        // With MineViewDelegate as the view, a null amulet hides the three header image slots.
        presenter.get().setData(data.getAmulet());
    }
}
