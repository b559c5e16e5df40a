// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.ImageObject), which no registry serves here:
// an image to share.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
  public Bitmap bitmap;

  public void setImageObject(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
}
