/*
 * Handles the passport host: only the exact path "/purchase" opens PassportPayActivity and
 * finishes the scheme screen, and other paths are ignored with the screen left open.
 */
package com.fentenor.pupu.ui.scheme;

import android.net.Uri;
import android.widget.FrameLayout;

import com.fentenor.pupu.ui.passport.PassportPayActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class PurchaseSchemeHandler implements SchemeHandler {
  @Override
  public void handle(AmuletDetailScreen activity, FrameLayout container, Uri uri) {
    if ("/purchase".equals(uri.getPath())) {
      activity.startActivity(PassportPayActivity.newIntent(activity));
      activity.finish();
    }
  }
}
