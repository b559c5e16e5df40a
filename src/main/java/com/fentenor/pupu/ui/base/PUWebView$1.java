package com.fentenor.pupu.ui.base;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Iterator;

/**
 * Tracks load state for PUWebView and flushes its queued events.
 */
class PUWebView$1 extends WebViewClient {
    final PUWebView webView;

    PUWebView$1(PUWebView view) {
        webView = view;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        webView.loaded = false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Set before the flush, so any sendEvent made during it sends directly instead of adding
        // to the list being iterated.
        webView.loaded = true;
        Iterator iterator = webView.pendingTasks.iterator();

        while (iterator.hasNext()) {
            Runnable task = (Runnable) iterator.next();
            task.run();
        }

        webView.pendingTasks.clear();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // A failed load discards the queue; those events are never sent.
        webView.loaded = false;
        webView.pendingTasks.clear();
    }
}
