package com.fentenor.pupu;

import com.facebook.soloader.SoLoader;

/**
 * The app's own Application under Robolectric. Robolectric's process has no native library folder,
 * so SoLoader (which Fresco starts) is put in its test mode, loading from the JVM's path; then
 * PUApplication starts as it does on a device.
 */
public class RobolectricApplication extends PUApplication {

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
