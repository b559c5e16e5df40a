/*
 * Holds source (0 for WeChat, 1 for Weibo) and scene for the page's getCardSize call.
 */
package com.fentenor.pupu.ui.card;

import com.fentenor.pupu.util.BasePayload;

final class PUCardShareActivity$BackPayload
  extends BasePayload
{
  public int scene;
  public int source;
  
  public PUCardShareActivity$BackPayload(int source, int scene)
  {
    this.source = source;
    this.scene = scene;
  }
}
