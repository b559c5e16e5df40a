/*
 * Shows the announcement dialog layout and connects the action handler to its view. The actions
 * get a lambda that reads the view field, because the view is built after the actions and takes
 * them as its update-click listener. While the activity is started, the actions are registered on
 * the event bus so that update-check and record results reach the view; they are unregistered on
 * stop.
 */
package com.fentenor.pupu.ui.home;

import android.os.Bundle;
import android.view.View;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.announcement.Record;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.SimpleLifecycleObserver;

import java.util.List;

public class AnnouncementActivity extends BaseActivity {

    private AnnouncementActions actions;
    private AnnouncementView view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda reads the field at call time, so it returns null until the next line has run.
        actions = AnnouncementActionsFactory.create(this, () -> view);
        view = AnnouncementViewFactory.create(this, actions);
        setContentView(view.getRootView());
        view.setVersion(String.format("v%s", "2.4.5"));
        // Kept hidden until a NewVersionResult event reports a new version.
        view.setUpdateButtonVisible(false);

        SimpleLifecycleObserver.Builder observerBuilder = SimpleLifecycleObserver.builder();
        observerBuilder.setStartAction(() -> ServiceFacade.eventBus().register(actions));
        observerBuilder.setStopAction(() -> ServiceFacade.eventBus().unregister(actions));
        getLifecycle().addObserver(observerBuilder.build());
        // Starts the loading state and queues the sync at once; bus events reach the actions only
        // after the start action has registered them.
        actions.dismiss();
    }

    interface AnnouncementView {

        View getRootView();

        void startScroll();

        void setVersion(String version);

        void setRecords(List<Record<?>> records);

        void setUpdateButtonVisible(boolean hasNewVersion);

        interface UpdateClickListener {
            void onUpdateClick();
        }
    }

    interface AnnouncementActions extends AnnouncementView.UpdateClickListener {

        void dismiss();
    }
}
