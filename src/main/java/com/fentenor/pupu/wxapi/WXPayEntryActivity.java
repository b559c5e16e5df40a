package com.fentenor.pupu.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fentenor.pupu.wechat.WxApiManager;

/**
 * The screen WeChat opens with the result of a payment (the WeChat SDK names it by the app's
 * package). It hands the intent to WxApiManager, whose router posts the pay result, and closes.
 */
public class WXPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiManager.getInstance().handleIntent(getIntent());
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        WxApiManager.getInstance().handleIntent(intent);
        finish();
    }
}
