package com.fentenor.pupu.ui.pack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.pupu.AppTestSupport;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.controller.account.CurrentUserJob;
import com.fentenor.pupu.user.UserOwner;

import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The package tests' signed-in user: registered, its token stored and its account held as a login does. */
public final class PackTestSupport {

    private PackTestSupport() {
    }

    static UserOwner signIn(PupuBackend backend, Context app, String phone) throws Exception {
        AppTestSupport.signUp(backend, app, phone);
        UserListener listener = new UserListener();
        ServiceFacade.eventBus().register(listener);
        try {
            new CurrentUserJob().execute();
        } finally {
            ServiceFacade.eventBus().unregister(listener);
        }
        assertNotNull(listener.user);
        ServiceHolder.setService(listener.user);
        return listener.user;
    }

    /** Builds the activity that the parent started last (checking its class), created and resumed. */
    static <T extends Activity> ActivityController<T> open(Activity parent, Class<T> type) {
        Intent started = AppTestSupport.nextStarted(parent);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup();
    }

    /** Hands the child's result to the parent as Android does once the child finishes. */
    static void returnResult(Activity parent, ActivityController<? extends Activity> child) {
        assertTrue(child.get().isFinishing());
        shadowOf(parent).receiveResult(child.get().getIntent(), shadowOf(child.get()).getResultCode(),
                shadowOf(child.get()).getResultIntent());
        child.pause().stop().destroy();
    }

    /** Lets the server's answer to a request just sent arrive and be handled (about a second). */
    static void settle() {
        int[] rounds = {0};
        AppTestSupport.await("a second", () -> ++rounds[0] >= 8);
    }

    /** The texts of the TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    public static final class UserListener {
        UserOwner user;

        @Subscribe
        public void on(CurrentUserJob.UserProvider provider) {
            user = provider.getUser();
        }
    }
}
