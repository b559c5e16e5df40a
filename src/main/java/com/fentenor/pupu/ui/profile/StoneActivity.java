/*
 * Shows the current user's stone transactions in a vertical RecyclerView built in code. onCreate
 * creates the adapter and then requests the first message page. The list fills when a
 * MessageTransactionLoader.TransactionSource event arrives on the main thread, and each such event
 * replaces the adapter's items.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.adapter.TransactionAdapter;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.message.MessageTransactionLoader;
import com.fentenor.pupu.ui.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The stone transaction list of the current user, through the current TransactionAdapter and
 * MessageTransactionLoader (ServiceFacade.enqueueMessagePage).
 */
public class StoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter field is set here, before the request, because the event handler writes into
        // it.
        adapter = new TransactionAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);
        // Only page 1 is requested; nothing in this screen asks for a later page.
        ServiceFacade.getInstance().enqueueMessagePage(1, 0);
    }

    private TransactionAdapter adapter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageTransactionLoader.TransactionSource source) {
        // A source with null transactions leaves the current items in place.
        if (source.getTransactions() != null) {
            adapter.setItems(source.getTransactions());
        }
    }
}
