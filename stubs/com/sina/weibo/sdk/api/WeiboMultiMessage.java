// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.WeiboMultiMessage), which no registry serves
// here: one share, an image or a media item.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
  public ImageObject imageObject;
  public BaseMediaObject mediaObject;
}
