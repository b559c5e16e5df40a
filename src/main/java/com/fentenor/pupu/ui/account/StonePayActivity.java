/*
 * Confirmation screen for paying for an item over the free channel. It reads the item id and
 * count, shows them as text, and on click enqueues the payment. Any PaymentResponse delivered to
 * the screen returns RESULT_OK and closes it.
 */
package com.fentenor.pupu.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.response.catalog.PaymentResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.task.profile.BuyItemTask;
import com.fentenor.pupu.ui.base.AmuletDetailScreen;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StonePayActivity extends AmuletDetailScreen {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Missing extras default to 0 for both the item id and the count.
        final int itemId = intent.getIntExtra("EXTRA_ITEM_ID", 0);
        final int count = intent.getIntExtra("EXTRA_COUNT", 0);

        setContentView(R.layout.activity_stone_pay);
        TextView textView = findViewById(R.id.text);
        // Only item 11 gets a label prefix. Other items show just a space and the count; for
        // example, count 3 gives " 3".
        if (itemId == 11) {
            textView.append(getString(R.string.card_edit_bottom_card_type_sound));
        }
        textView.append(" ");
        textView.append(String.valueOf(count));

        findViewById(R.id.button).setOnClickListener(view -> {
            showLoading();
            ServiceFacade.getInstance().enqueuePay(itemId, BuyItemTask.PayChannel.free);
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PaymentResponse response) {
        setResult(RESULT_OK);
        finish();
    }

    @Retention(RetentionPolicy.SOURCE)
    private @interface Limit {
    }
}
