/*
 * Wraps a single ShareData, set in the constructor without a null check and returned unchanged by
 * getShareData.
 */
package com.fentenor.pupu.event.payload;

import com.fentenor.pupu.model.ShareData;

public class ShareDataHolder {
  private ShareData shareData;

  public ShareDataHolder(ShareData shareData) {
    this.shareData = shareData;
  }

  public ShareData getShareData() {
    return shareData;
  }
}
