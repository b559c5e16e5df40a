/*
 * Lets SchemeActivity pass the uri to one handler, together with itself and its container layout.
 */
package com.fentenor.pupu.ui.scheme;

import android.net.Uri;
import android.widget.FrameLayout;

import com.fentenor.pupu.ui.base.AmuletDetailScreen;

public interface SchemeHandler {
  void handle(AmuletDetailScreen activity,FrameLayout container, Uri uri);
}
