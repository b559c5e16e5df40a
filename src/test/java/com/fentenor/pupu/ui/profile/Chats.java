package com.fentenor.pupu.ui.profile;

import android.content.Context;

import com.fentenor.pupu.TokenStore;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.backend.PupuBackend;
import com.fentenor.pupu.network.PupuApiService;

/** A conversation that another user opens with the signed-in one and writes in. */
public final class Chats {

    private Chats() {
    }

    /** The other user (signed up under otherPhone) writes text to userId; returns the conversation's id. */
    public static long messageFrom(PupuBackend backend, Context app, String otherPhone, long userId,
            String text) throws Exception {
        String mine = TokenStore.getToken(app);
        TokenStore.saveToken(app, backend.token(otherPhone));
        try {
            PupuApiService api = ServiceFacade.getInstance().getApiService();
            long conversation = api.getConversationUser(userId).getSid();
            api.postMessage(conversation, text).checkSuccess();
            return conversation;
        } finally {
            TokenStore.saveToken(app, mine);
        }
    }
}
