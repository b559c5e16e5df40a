/*
 * Handles the account host: only the exact path "/delete" opens UnregisterAccountActivity and
 * closes the scheme screen, and any other path does nothing and leaves that screen open.
 */
package com.fentenor.pupu.ui.scheme;

import android.net.Uri;
import android.widget.FrameLayout;

import com.fentenor.pupu.ui.account.UnregisterAccountActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;
import com.fentenor.pupu.util.IntentUtil;

public class DeleteAccountSchemeHandler implements SchemeHandler {
  @Override
  public void handle(AmuletDetailScreen activity, FrameLayout container,
      Uri uri) {
    if ("/delete".equals(uri.getPath())) {
      activity.startActivity(
          IntentUtil.newIntent(activity, UnregisterAccountActivity.class));
      activity.finish();
    }
  }
}
