package com.fentenor.pupu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.network.PupuApiService;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the app's background jobs answer on their own threads and post to the
 * main looper, so a test runs the looper until what it waits for shows; and a signed-in user, made
 * through the app's own API client against the backend stand-in.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Runs the main looper until the condition holds (at most 30 s of real time). */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }

    /** Runs the main looper until the activity starts another one, and returns its intent. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await("an activity started by " + activity.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Whether the view or one below it is a TextView showing exactly this text. */
    public static boolean shows(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Registers a user by phone with the server's code, and stores its token as a login does. */
    public static long signUp(PupuBackend backend, Context app, String phone) throws Exception {
        PupuApiService api = ServiceFacade.getInstance().getApiService();
        api.sendMobileValidCode(phone, "REG").checkSuccess();
        api.registerMobile(phone, "secret1", backend.lastCode(phone)).checkSuccess();
        TokenStore.saveToken(app, backend.token(phone));
        return backend.userId(phone);
    }
}
