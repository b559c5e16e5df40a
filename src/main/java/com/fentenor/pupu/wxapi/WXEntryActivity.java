package com.fentenor.pupu.wxapi;

/**
 * The screen WeChat opens with the answer to a sign-in or a share (the WeChat SDK names it by the
 * app's package). Like the pay result screen, it hands the intent to WxApiManager, whose router
 * posts the answer, and closes.
 */
public class WXEntryActivity extends WXPayEntryActivity {
}
