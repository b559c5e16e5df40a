package com.fentenor.pupu.ui.profile;

import static com.fentenor.pupu.AppTestSupport.await;

import android.content.Context;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;

import org.greenrobot.eventbus.Subscribe;

/** A user signed up, then signed in as the launcher does: the session refresh sets the account. */
public final class SignedIn {

    private SignedIn() {
    }

    public static class Listener {
        @Subscribe public void on(CurrentUserJob.UserProvider e) { ServiceHolder.setService(e.getUser()); }
    }

    public static long signIn(PupuBackend backend, Context app, String phone) throws Exception {
        long id = AppTestSupport.signUp(backend, app, phone);
        refresh();
        return id;
    }

    /** Reads the signed-in account again, as the session refresh does. */
    public static void refresh() {
        Listener listener = new Listener();
        ServiceHolder.reset();
        ServiceFacade.eventBus().register(listener);
        try {
            ServiceFacade.getInstance().enqueueLogout();
            await("the current user", ServiceHolder::isInitialized);
        } finally {
            ServiceFacade.eventBus().unregister(listener);
        }
    }
}
