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

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * What the job tests share: the app's background jobs answer on their own threads and post to the
 * main looper, so a test runs the looper until what it waits for shows; and a signed-in user, made
 * through the app's own API client against the backend stand-in.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /**
     * Runs the main looper until the condition holds and then until the app's jobs (ServiceFacade's
     * tasks on JobRunner) have finished and their answers are taken on the main thread, at most 30 s
     * of real time in all. A condition read off the server holds as soon as the request arrives,
     * before the app has its answer; the next step of a test acts on what the app then shows.
     */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(30).toNanos();
        boolean held = false;
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            held = held || condition.getAsBoolean();
            if (held && jobsDone()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (jobsDone()) {
                    return;
                }
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + (held ? "the app's jobs after " : "") + what);
    }

    /** Whether JobRunner's pool has no task queued or running. */
    private static boolean jobsDone() {
        try {
            Field field = Class.forName("com.fentenor.pupu.api.JobRunner").getDeclaredField("EXECUTOR");
            field.setAccessible(true);
            ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
            return executor.getActiveCount() == 0 && executor.getQueue().isEmpty();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
