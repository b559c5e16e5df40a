/*
 * Shares an image or a webpage link to WeChat. scene is passed through unchanged into the request.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;
import android.graphics.Bitmap;

public interface ShareSender {
    void shareImage(Context context, Bitmap bitmap, int scene);

    void shareWebpage(Context context, String url, String title,
                      String description, Bitmap thumb, int scene);
}
