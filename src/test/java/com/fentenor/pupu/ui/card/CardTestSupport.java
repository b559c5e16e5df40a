package com.fentenor.pupu.ui.card;

import android.content.Context;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.model.param.CardParam;
import com.fentenor.pupu.model.param.PackageEditParam;

import org.greenrobot.eventbus.Subscribe;

/** What the card tests share: a signed-in user (as a login leaves it) and cards it publishes. */
public final class CardTestSupport {

    private CardTestSupport() {
    }

    /** Registers a user, stores its token and sets the current user, as a login does; returns its id. */
    public static long signIn(PupuBackend backend, Context app, String phone) throws Exception {
        AppTestSupport.signUp(backend, app, phone);
        return refreshUser();
    }

    /** Reads the current user again (as the launch does) and sets it; returns its id. */
    public static long refreshUser() {
        Object listener = new UserListener();
        ServiceFacade.eventBus().register(listener);
        try {
            new CurrentUserJob().execute();
        } finally {
            ServiceFacade.eventBus().unregister(listener);
        }
        return ServiceHolder.getTimestamp();
    }

    public static class UserListener {
        @Subscribe
        public void on(CurrentUserJob.UserProvider p) {
            ServiceHolder.setService(p.getUser());
        }
    }

    /** Publishes a text card through the app's API client; returns its id. */
    public static long publish(String title) {
        return ServiceFacade.getInstance().getApiService()
                .publishCard(CardParam.ofText(title, "text of " + title, 0).getParams(), null, null)
                .cardInfo.cardId;
    }

    /** The user's first package (the one a new account gets). */
    public static long defaultPackage(PupuBackend backend, long userId) {
        synchronized (backend.store()) {
            return backend.store().users.get(userId).packageOrder.get(0);
        }
    }

    /** Makes the signed-in user a second package through the app's API client; returns its id. */
    public static long secondPackage(PupuBackend backend, long userId) {
        ServiceFacade.getInstance().getApiService()
                .managePg("create", new PackageEditParam.Create("second", 1, 1, 0).getParams()).checkSuccess();
        synchronized (backend.store()) {
            return backend.store().users.get(userId).packageOrder.get(1);
        }
    }
}
