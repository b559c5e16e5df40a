package com.fentenor.pupu.ui.base;

/**
 * Deferred send queued by sendEvent. It captures the name and data at queue time and sends them
 * once the page has loaded.
 */
class PUWebView$3 implements Runnable {
    final PUWebView webView;
    final String eventName;
    final Object data;

    PUWebView$3(PUWebView view, String eventName, Object data) {
        webView = view;
        this.eventName = eventName;
        this.data = data;
    }

    @Override
    public void run() {
        webView.jockey.send(eventName, webView, data);
    }
}
