// Stand-in for the Weibo SDK (com.sina.weibo.sdk.share.WbShareHandler), which no registry serves
// here: there is no Weibo app behind it, so shareMessage() answers at once the way Weibo does, by
// starting the sharing activity again (single top) with the result code in "_weibo_resp_errcode"
// (0 done). lastShared keeps the message
// the app handed over, as the Weibo app would have received it.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
  static final String EXTRA_ERRCODE = "_weibo_resp_errcode";

  public static WeiboMultiMessage lastShared;

  private final Activity activity;

  public WbShareHandler(Activity activity) {
    this.activity = activity;
  }

  public boolean registerApp() {
    return true;
  }

  public void setProgressColor(int color) {
  }

  public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    lastShared = message;
    Intent result = new Intent(activity, activity.getClass())
        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        .putExtra(EXTRA_ERRCODE, 0);
    activity.startActivity(result);
  }
}
