/*
 * Handles the wormhole-view host by opening WormholeActivity and closing the scheme screen,
 * whatever the uri's path; the container is not used.
 */
package com.fentenor.pupu.ui.scheme;

import android.net.Uri;
import android.widget.FrameLayout;

import com.fentenor.pupu.ui.profile.WormholeActivity;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public class WormholeViewSchemeHandler implements SchemeHandler {
  @Override
  public void handle(AmuletDetailScreen activity, FrameLayout container,
      Uri uri) {
    activity.startActivity(WormholeActivity.newIntent(activity));
    activity.finish();
  }
}
