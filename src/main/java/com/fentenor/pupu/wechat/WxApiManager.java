/*
 * Holds the app's single IWXAPI and hands out senders that either use it or, when the WeChat app
 * is missing, show a not-installed dialog. init must run before getInstance, which otherwise
 * returns null, and each call to init replaces the instance. The installed check runs each time a
 * sender is requested, so a sender obtained earlier keeps the choice made at that moment.
 * handleIntent passes WeChat callback intents to a new WxEventRouter.
 */
package com.fentenor.pupu.wechat;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.fentenor.pupu.R;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxApiManager implements WxApiFacade {

    private final IWXAPI api;

    /**
     * The third argument, true, tells the SDK to check the app signature.
     */
    private WxApiManager(Context context) {
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",
                true);
    }

    private static WxApiManager instance;

    public static WxApiFacade getInstance() {
        return instance;
    }

    public static void init(Context context) {
        instance = new WxApiManager(context);
    }

    private boolean isWxInstalled() {
        return api.isWXAppInstalled();
    }

    /**
     * The positive button's listener is empty, so tapping it only dismisses the dialog.
     */
    private static void showNotInstalledDialog(Context context) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.wechat_not_installed);
        builder.setPositiveButton(R.string.know, (dialog, which) -> {
        });
        builder.show();
    }

    @Override
    public void handleIntent(Intent intent) {
        // A new router is made for each intent; it keeps no state between responses.
        api.handleIntent(intent, new WxEventRouter());
    }

    @Override
    public LoginSender getLoginSender() {
        return isWxInstalled() ? LoginSenderFactory.fromApi(api)
                : LoginSenderFactory.fromCallback(WxApiManager::showNotInstalledDialog);
    }

    @Override
    public ShareSender getShareSender() {
        return isWxInstalled() ? ShareSenderFactory.fromApi(api)
                : ShareSenderFactory.fromCallback(WxApiManager::showNotInstalledDialog);
    }

    @Override
    public ReqSender getReqSender() {
        return isWxInstalled() ? ReqSenderFactory.fromApi(api)
                : ReqSenderFactory.fromCallback(WxApiManager::showNotInstalledDialog);
    }
}
