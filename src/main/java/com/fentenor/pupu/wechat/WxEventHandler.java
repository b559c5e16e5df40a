/*
 * Common type for the app's WeChat handlers; it adds nothing to the SDK interface.
 */
package com.fentenor.pupu.wechat;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public interface WxEventHandler extends IWXAPIEventHandler {
}
