/*
 * Displays an incoming chat message by reusing all of the sent-message view logic, swapping in the
 * received layout and a yellow highlight color.
 */
package com.fentenor.pupu.ui.message;

import android.content.Context;

import com.fentenor.pupu.R;

public class ReceivedMessageView extends SentMessageView {

    public ReceivedMessageView(Context context) {
        super(context);

    }

    @Override
    protected int getSpecialTextColorId() {
        return R.color.default_yellow;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.message_received_item;
    }
}
