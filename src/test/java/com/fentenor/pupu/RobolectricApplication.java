package com.fentenor.pupu;

import android.media.RingtoneManager;

import com.facebook.soloader.SoLoader;
import com.fentenor.pupu.code.SoundInfo;
import com.fentenor.pupu.ui.broadcast.ResourceLoader;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

/**
 * The app's own Application under Robolectric. Robolectric's process has no native library folder,
 * so SoLoader (which Fresco starts) is put in its test mode, loading from the JVM's path. Robolectric
 * also runs every test in one JVM, where the event buses' default instances would outlive the test
 * that made them (bound to that test's main looper); each start clears them, as a new process would,
 * as it clears the signed-in user that ServiceHolder keeps, the lock's "screen went off" flag and
 * Crouton's queue of messages, and sets a
 * fresh default handler for uncaught exceptions. Robolectric's media player plays only the sounds
 * it is told of; it is told of the default notification sound and the app's raw sounds, as a
 * device has them.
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
        addSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        for (SoundInfo sound : ResourceLoader.loadSounds(this)) {
            addSound(ResourceLoader.rawUri(this, sound.getRes()));
        }
        super.onCreate();
    }

    private void addSound(android.net.Uri uri) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(this, uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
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
