// Stand-in for JPush (cn.jpush.android.service.JPushMessageReceiver), which no registry serves
// here: the receiver base class; with no push service behind it, it ignores what it receives.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
  @Override
  public final void onReceive(Context context, Intent intent) {
  }
}
