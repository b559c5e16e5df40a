// Stand-in for QQ's open SDK (com.tencent.tauth.Tencent), which no registry serves here: there is
// no QQ app behind it, so each share answers onComplete on the main thread, as QQ does once a
// share is sent.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Tencent {
  private Tencent() {
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent();
  }

  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    complete(listener);
  }

  public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
    complete(listener);
  }

  private static void complete(IUiListener listener) {
    if (listener != null) {
      new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(new JSONObject()));
    }
  }
}
