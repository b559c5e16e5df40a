package com.fentenor.pupu;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * The app's own Application under Robolectric. Robolectric's process has no native library folder,
 * so SoLoader (which Fresco starts) is put in its test mode, loading from the JVM's path. Robolectric
 * also runs every test in one JVM, where the event buses' default instances would outlive the test
 * that made them (bound to that test's main looper); each start clears them, as a new process would,
 * as it clears the signed-in user that ServiceHolder keeps, the lock's "screen went off" flag and
 * Crouton's queue of messages, and sets a
 * fresh default handler for uncaught exceptions.
 * Then PUApplication starts as it does on a device.
 */
public class RobolectricApplication extends PUApplication {

    /** A crash: the exception goes on to fail the test, as it would end the app. */
    private static final Thread.UncaughtExceptionHandler CRASH = (thread, throwable) -> {
        throw throwable instanceof RuntimeException ? (RuntimeException) throwable : new RuntimeException(throwable);
    };

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        // Android gives each process a default handler for uncaught exceptions (it ends the process);
        // the JVM has none, and would keep the one an earlier test's Application wrapped.
        Thread.setDefaultUncaughtExceptionHandler(CRASH);
        clearDefault(org.greenrobot.eventbus.EventBus.class);
        clearDefault(de.greenrobot.event.EventBus.class);
        ServiceHolder.reset();
        LockPatternStore.setEnabled(false);
        de.keyboardsurfer.android.widget.crouton.Crouton.cancelAllCroutons();
        super.onCreate();
    }

    private static void clearDefault(Class<?> bus) {
        try {
            Field field = bus.getDeclaredField("defaultInstance");
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
