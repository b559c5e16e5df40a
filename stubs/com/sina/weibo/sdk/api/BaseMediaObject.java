// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.BaseMediaObject), which no registry serves
// here: what a shared media item carries.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public abstract class BaseMediaObject {
  public String identify;
  public String actionUrl;
  public String title;
  public String description;
  public Bitmap thumbImage;

  public void setThumbImage(Bitmap bitmap) {
    thumbImage = bitmap;
  }
}
