/*
 * Value object wrapping the screen that a capture action runs on. It rejects a null host at
 * construction, and equality and hash depend only on that host.
 */
package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.ui.base.AmuletDetailScreen;

final class CaptureHandler extends CardPreviewActivity.CaptureAction {

  CaptureHandler(AmuletDetailScreen PUActivity) {
    if (PUActivity == null) {
      throw new NullPointerException("Null PUActivity");
    }
    this.activity = PUActivity;
  }

  @Override public AmuletDetailScreen getHost() {
    return activity;
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matching any CaptureAction through getHost keeps equality symmetric with other
    // implementations of the same abstract type.
    if (o instanceof CardPreviewActivity.CaptureAction) {
      CardPreviewActivity.CaptureAction that = (CardPreviewActivity.CaptureAction) o;
      return activity.equals(that.getHost());
    }
    return false;
  }

  /**
   * The hash is derived solely from the host, so two handlers on the same screen hash alike.
   */
  @Override public int hashCode() {
    return activity.hashCode() ^ 0xf4243;
  }

  @Override public String toString() {
    return "CaptureHandler{PUActivity=" + activity + "}";
  }

  private final AmuletDetailScreen activity;
}
