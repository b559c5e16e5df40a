/*
 * Carries the hint, shared submitted flag, owner id, count field and dialog captured while the
 * dialog is built. When accept receives the input view, it hands all of them with that view to
 * TalkingDialogs.bindInputKeyListener; the received object is cast to EditText.
 */
package com.fentenor.pupu.view.verticalText;

import android.app.Dialog;
import android.widget.EditText;

import com.fentenor.pupu.util.function.ValueConsumer;

/**
 * Binds the key listener of the talking input once the input view is available.
 */
public final class TalkingInputListener implements ValueConsumer {
    public TalkingInputListener(int hintRes, boolean[] submitted, long ownerId, EditText countInput, Dialog dialog) {
        this.hintRes = hintRes;
        this.submitted = submitted;
        this.ownerId = ownerId;
        this.countInput = countInput;
        this.dialog = dialog;
    }

    @Override
    public final void accept(Object input) {
        TalkingDialogs.bindInputKeyListener(this.hintRes, this.submitted, this.ownerId, this.countInput, this.dialog, (EditText) input);
    }

    public final int hintRes;
    public final boolean[] submitted;
    public final long ownerId;
    public final EditText countInput;
    public final Dialog dialog;
}
