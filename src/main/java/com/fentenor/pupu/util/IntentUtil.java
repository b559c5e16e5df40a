/*
 * Builds common Android intents for an image picker, the app's store page or a URL, and checks
 * whether any activity can handle an intent before it is started. The builders use ObjectUtil.also
 * to configure a fresh Intent inline and return it.
 */
package com.fentenor.pupu.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

public class IntentUtil {

  public static Intent newIntent(Context packageContext,
      Class<?> cls) {
    return new Intent(packageContext, cls);
  }

  public static Intent getImagePickIntent() {
    return ObjectUtil.also(new Intent(), intent -> {
      intent.setAction(Intent.ACTION_GET_CONTENT);
      intent.setType("image/*");
      // CATEGORY_OPENABLE limits results to Uris that can be opened as a stream, and
      // EXTRA_LOCAL_ONLY asks for content already on the device.
      intent.addCategory(Intent.CATEGORY_OPENABLE);
      intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
    });
  }

  public static Intent getMarketIntent(Context context){
    return ObjectUtil.also(new Intent(), intent -> {
      intent.setAction(Intent.ACTION_VIEW);
      // Possibly no installed app handles the market scheme, so callers can check this intent with
      // isIntentResolvable first.
      intent.setData(Uri.parse("market://details?id="+context.getPackageName()));
    });
  }

  public static Intent getViewIntent(String url){
    return ObjectUtil.also(new Intent(), intent -> {
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(url));
    });
  }

  public static boolean isIntentResolvable(Context context, Intent intent){
    PackageManager packageManager = context.getPackageManager();
    // MATCH_DEFAULT_ONLY counts only activities declaring CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can reach.
    ResolveInfo info = packageManager.resolveActivity(intent,PackageManager.MATCH_DEFAULT_ONLY);
    return ObjectUtil.isNotNull(info);
  }

}
