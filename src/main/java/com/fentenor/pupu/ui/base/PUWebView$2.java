package com.fentenor.pupu.ui.base;

import com.jockeyjs.JockeyHandler;
import com.fentenor.pupu.event.PUWebViewEvent;

import java.util.Map;

/**
 * Handles "nf" messages from page script. It reads "name" and the "payload" map and posts them on
 * the event bus as a PUWebViewEvent.
 */
class PUWebView$2 extends JockeyHandler {
    final PUWebView webView;

    PUWebView$2(PUWebView view) {
        super();
        webView = view;
    }

    @Override
    protected void doPerform(Map<Object, Object> payload) {
        // The payload cast is unchecked; a non-map value throws ClassCastException here.
        webView.eventBus.post(new PUWebViewEvent((String) payload.get("name"), (Map<String,
                String>) payload.get("payload")));
    }
}
