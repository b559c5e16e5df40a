/*
 * Handles user actions and event-bus results for the announcement screen. Clicks and dismiss calls
 * come from the view and the activity, while the four @Subscribe methods receive objects posted on
 * the event bus and run on the main thread. Each of those methods either updates the view or
 * starts a card screen. The view is fetched through the supplier on every call rather than stored,
 * so it can be created after this object.
 */
package com.fentenor.pupu.ui.home;

import android.content.Context;
import android.content.Intent;

import com.fentenor.pupu.binder2.CardSupplier;
import com.fentenor.pupu.binder2.PackageSupplier;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.api.UpdateCheckLoader;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.function.ValueSupplier;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class AnnouncementActionsImpl implements AnnouncementActivity.AnnouncementActions {

    final Context context;
    final ValueSupplier<AnnouncementActivity.AnnouncementView> viewSupplier;

    AnnouncementActionsImpl(
            Context context,
            ValueSupplier<AnnouncementActivity.AnnouncementView> viewSupplier
    ) {
        this.context = context;
        this.viewSupplier = viewSupplier;
    }

    @Override
    public void onUpdateClick() {
        Intent intent = IntentUtil.getMarketIntent(context);
        // Uses the market intent only when some installed app can resolve it; otherwise it opens a
        // web page through a view intent, so startActivity is never handed an intent that nothing
        // can handle.
        context.startActivity(IntentUtil.isIntentResolvable(context, intent) ?
                intent :
                IntentUtil.getViewIntent("https://www.studio.example"));
    }

    @Override
    public void dismiss() {
        // Puts the list into its loading adapter first; that adapter stays until setRecords
        // installs the record adapter.
        viewSupplier.get().startScroll();
        ServiceFacade.getInstance().enqueueTarotSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCheckLoader.NewVersionResult event) {
        // The update button and its background show only while the latest check reports a new
        // version.
        viewSupplier.get().setUpdateButtonVisible(event.hasNewVersion());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateCheckLoader.RecordListResult recordResult) {
        viewSupplier.get().setRecords(recordResult.getRecords());
    }

    /**
     * Card and package objects posted on the bus open their screens through CardNavigator, using
     * this object's context.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardSupplier cardSupplier) {
        CardNavigator.openCardDetail(context, cardSupplier.getCard());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PackageSupplier packageSupplier) {
        CardNavigator.openEventCardList(context, packageSupplier.getPackage());
    }

}
