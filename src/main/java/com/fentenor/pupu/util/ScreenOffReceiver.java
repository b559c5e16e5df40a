/*
 * Registers a screen-off receiver through register only; screen-off is delivered only to receivers
 * registered at runtime. Each call adds another receiver, and each screen-off enables the lock
 * when a pattern is stored.
 */
package com.fentenor.pupu.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fentenor.pupu.LockPatternStore;

public class ScreenOffReceiver extends BroadcastReceiver {

  private ScreenOffReceiver() {
  }

  public static void register(Context context) {
    context.registerReceiver(new ScreenOffReceiver(),
        new IntentFilter(Intent.ACTION_SCREEN_OFF));
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (LockPatternStore.hasPattern(context)) {
      LockPatternStore.setEnabled(true);
    }
  }
}
