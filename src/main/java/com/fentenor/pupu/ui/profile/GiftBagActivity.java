package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.m0.social.PremiumTask;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The premium service gift bag: asks the server for the gift and shows what it answers, or why
 * it refused.
 */
public class GiftBagActivity extends BaseActivity {

    private TextView messageText;

    public static Intent newIntent(Context context) {
        return new Intent(context, GiftBagActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messageText = new TextView(this);
        messageText.setGravity(Gravity.CENTER);
        setContentView(messageText);
        showLoading();
        ServiceFacade.getInstance().enqueueServiceGift();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PremiumTask.PremiumResponse response) {
        hideLoading();
        messageText.setText(response.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        messageText.setText(event.getCause().getMessage(this));
    }
}
