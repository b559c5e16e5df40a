/*
 * Deletes cached files from the app's WebView, internal and external cache directories, and resets
 * signed-in user state. clearAllUserData runs a fixed sequence of clearing calls, including
 * clearInternalCache, and then opens LaunchActivity. File removal goes through deleteRecursively,
 * which walks directory trees synchronously on the calling thread and logs failed deletes rather
 * than throwing.
 */
package com.fentenor.pupu.util;

import android.content.Context;
import android.util.Log;

import com.fentenor.pupu.LockPatternStore;
import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUDataHelper;
import com.fentenor.pupu.kt.ui.LaunchActivity;
import com.fentenor.pupu.ui.passport.PassportActivity;

import com.facebook.drawee.backends.pipeline.Fresco;

import io.reactivex.rxjava3.core.Observable;

import java.io.File;

public class CacheCleaner {

  public static void clearWebViewCache(Context context) {
    // The path is built from the package name under /data/data. When no such directory exists it
    // is not a directory, so delete fails and only a log line results.
    deleteRecursively(new File("/data/data/" + context.getPackageName() + "/app_webview/Cache"));
  }

  public static void clearExternalCache(Context context) {
    File externalCacheDir = context.getExternalCacheDir();
    if (externalCacheDir != null) {
      deleteRecursively(externalCacheDir);
    }
  }

  public static void clearInternalCache(Context context) {
    deleteRecursively(context.getCacheDir());
  }

  public static void clearAllUserData(Context context) {
    TokenStore.clearToken(context);
    ServiceHolder.reset();
    PreferenceHelper.getDefaultPreferences(context)
                    .edit()
                    .remove("login_account_type")
                    .apply();
    LockPatternStore.clearPattern(context);
    PassportActivity.clearMemoryIndex(context);
    clearInternalCache(context);
    PUDataHelper.clearAll();
    Fresco.getImagePipeline().clearMemoryCaches();
    ServiceFacade.eventBus().removeAllStickyEvents();
    ServiceFacade.getInstance().resetDailyInfo();
    // A context that already is LaunchActivity is not relaunched.
    if (!(context instanceof LaunchActivity)) {
      DeepLinkRouter.launchActivity(context, LaunchActivity.class);
    }
  }

  /**
   * Directories are emptied but kept, since only non-directory entries reach delete. When
   * listFiles returns null on an I/O error, that directory is skipped silently. The Observable has
   * no scheduler, so the recursion completes before subscribe returns.
   */
  private static void deleteRecursively(File file) {
    if (file.isDirectory()) {
      File[] files = file.listFiles();
      if (files != null) {
        Observable.fromArray(files)
         .doOnNext(CacheCleaner::deleteRecursively)
         .subscribe();
      }
    } else if (!file.delete()) {
      Log.e("PUClean", "deleteFilesByDirectory fail: " + file);
    }
  }

}
