/*
 * Runs process-wide startup in onCreate. It first moves a legacy login token into preferences and
 * wraps the current default uncaught-exception handler. It then installs an EventBus default
 * instance with no-subscriber reporting off, and initializes ActiveAndroid, the service facade, a
 * Fresco pipeline, the WeChat and Weibo helpers, JPush with a custom notification builder, a
 * screen-off receiver and UMeng. onTrimMemory empties Fresco's caches at every trim level.
 */
package com.fentenor.pupu;

import android.app.Application;
import android.app.Notification;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.errors.UncaughtExceptionReporter;
import com.fentenor.pupu.wechat.WxApiManager;
import com.fentenor.pupu.weibo.WeiboAuthLauncher;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ScreenOffReceiver;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;
import org.greenrobot.eventbus.EventBusException;

public class PUApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any other initialization, so later code reading TokenStore sees the migrated
        // token.
        TokenStore.migrateLegacyToken(this);
        // The existing default handler is handed to the reporter before the reporter replaces it.
        Thread.setDefaultUncaughtExceptionHandler(
                new UncaughtExceptionReporter(Thread.getDefaultUncaughtExceptionHandler())
        );
        EventBusBuilder eb = EventBus.builder();
        // Events with no subscriber are neither logged nor re-posted as a NoSubscriberEvent.
        eb.logNoSubscriberMessages(false);
        eb.sendNoSubscriberEvent(false);
        try {
            eb.installDefaultEventBus();
        } catch (EventBusException alreadyInstalled) {
            // a second Application in one process (as under Robolectric) finds it installed
        }
        ActiveAndroid.initialize(this);
        ActiveAndroid.setLoggingEnabled(false);
        ServiceFacade.init(this);

        // initialize the Fresco image pipeline
        ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(this);
        // Buffer memory chunks, the Java transcoder and disabled native code choose Fresco's
        // non-native options.
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        ImagePipelineConfig pipelineConfig = builder.experiment().setNativeCodeDisabled(true).build();
        Fresco.initialize(this, pipelineConfig, null);

        WxApiManager.init(this);
        WeiboAuthLauncher.install(this);

        // Init JPush
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        BasicPushNotificationBuilder builder1 = new BasicPushNotificationBuilder(this);
        ObjectUtil.also(builder1, it -> {
            it.statusBarDrawable = R.drawable.rec;
            it.notificationFlags = Notification.FLAG_AUTO_CANCEL;
            it.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
        });
        // Registers the builder under id 1, giving those notifications the status-bar icon,
        // auto-cancel, and default sound and vibration.
        JPushInterface.setPushNotificationBuilder(1, builder1);

        // register broadcast
        ScreenOffReceiver.register(this);

        com.umeng.commonsdk.UMConfigure.init(this, 1, null);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Clears Fresco's caches whatever the level value is.
        Fresco.getImagePipeline().clearCaches();
    }
}
