package com.fentenor.pupu;

import com.facebook.soloader.SoLoader;

import java.lang.reflect.Field;

/**
 * The app's own Application under Robolectric. Robolectric's process has no native library folder,
 * so SoLoader (which Fresco starts) is put in its test mode, loading from the JVM's path. Robolectric
 * also runs every test in one JVM, where the event buses' default instances would outlive the test
 * that made them (bound to that test's main looper); each start clears them, as a new process would.
 * Then PUApplication starts as it does on a device.
 */
public class RobolectricApplication extends PUApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        clearDefault(org.greenrobot.eventbus.EventBus.class);
        clearDefault(de.greenrobot.event.EventBus.class);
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
