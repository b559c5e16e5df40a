/*
 * Value object that pairs the screen hosting a share with a card category exposed as position().
 * Equality and hash use both values, and a null host is rejected.
 */
package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.ui.base.AmuletDetailScreen;

final class ShareHandler extends CardPreviewActivity.ShareAction {

  ShareHandler(AmuletDetailScreen PUActivity, int cardCat) {
    if (PUActivity == null) {
      throw new NullPointerException("Null PUActivity");
    }
    this.activity = PUActivity;
    this.cardCat = cardCat;
  }

  @Override
  public AmuletDetailScreen getHost() {
    return activity;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ShareAction, so a handler equals another implementation when host and position
    // match.
    if (o instanceof CardPreviewActivity.ShareAction) {
      CardPreviewActivity.ShareAction that = (CardPreviewActivity.ShareAction) o;
      return activity.equals(that.getHost()) && cardCat == that.position();
    }
    return false;
  }

  @Override int position() {
    return cardCat;
  }

  @Override
  public int hashCode() {
    // Host hash is mixed first and the category xored last, so handlers for different categories
    // on one host usually differ.
    return (activity.hashCode() ^ 0xf4243) * 1000003 ^ cardCat;
  }

  @Override
  public String toString() {
    return "ShareHandler{PUActivity=" + activity + ", cardCat=" + cardCat + "}";
  }

  private final AmuletDetailScreen activity;

  private final int cardCat;
}
