/*
 * Hosts an HTML page in a transparent WebView with no scrollbars or fading edges, and links it to
 * native code through Jockey. Pages are built by joining asset HTML files and loaded with the
 * asset folder as base URL. Events sent before the page has finished loading wait in pendingTasks
 * until LoadStateClient.onPageFinished runs them; loadHtml and load errors discard that queue.
 * Messages the page sends under "nf" are posted again on the default EventBus as PUWebViewEvent.
 * The loaded flag and pendingTasks are shared between the view and its nested client.
 */
package com.fentenor.pupu.ui.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jockeyjs.Jockey;
import com.jockeyjs.JockeyHandler;
import com.jockeyjs.JockeyImpl;
import com.fentenor.pupu.api.GsonFactory;
import com.fentenor.pupu.event.PUWebViewEvent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class PUWebView extends WebView {
    protected EventBus eventBus;
    protected Jockey jockey;
    /**
     * True only from onPageFinished until the next onPageStarted, load error or loadHtml call.
     */
    boolean loaded;
    boolean scrollEnabled = true;
    /**
     * Holds sends in the order they were requested; LoadStateClient runs and empties it when a
     * page finishes.
     */
    ArrayList<Runnable> pendingTasks = new ArrayList<Runnable>();


    public PUWebView(Context context) {
        super(context);
        init();
    }

    public PUWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PUWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. Jockey setup is skipped in the layout editor preview, so
     * jockey stays null there.
     */
    protected void init() {
        eventBus = EventBus.getDefault();
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setHorizontalFadingEdgeEnabled(false);
        setVerticalFadingEdgeEnabled(false);
        setBackgroundColor(getResources().getColor(android.R.color.transparent));
        if (!isInEditMode()) {
            jockey = JockeyImpl.getDefault();
            jockey.setGson(GsonFactory.getGson());
            jockey.configure(this);
            // LoadStateClient is what sets loaded and flushes pendingTasks, so sendEvent depends
            // on this registration.
            jockey.setWebViewClient(new LoadStateClient(this));
            jockey.on("nf", new NotificationHandler(this));
        }
    }

    public void loadHtml(String html) {
        // Clearing first keeps events queued for the previous page from reaching the new one.
        pendingTasks.clear();
        loaded = false;
        Log.d("PUWebView", "loadHtml");
        // With the asset folder as base URL, relative references in the HTML resolve to files
        // under assets.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    /**
     * Once loaded, the event goes straight through Jockey; before that it is wrapped in a
     * PendingEvent.
     */
    public void sendEvent(final String eventName, final Object data) {
        if (loaded) {
            jockey.send(eventName, this, data);
        } else {
            // queued until the page has finished loading
            pendingTasks.add(new PendingEvent(this, eventName, data));
        }
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /**
     * Reads name plus ".html" from assets and adds "\n" after every line, including the last. On
     * an IOException it logs and returns "", because resultString is only set after the whole file
     * has been read.
     */
    final private static String readAssetHtml(Context context, String name) {
        String resultString = "";
        try {
            InputStream is = context.getAssets().open(name + ".html");
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder string = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                string.append(line).append("\n");
            }
            reader.close();
            resultString = string.toString();
        } catch (IOException e) {
            Log.e(context.getClass().getSimpleName(), "Error loading asset file " + name);
        }
        return resultString;
    }

    /**
     * Joins the header template, a string resource, the page asset, a second string resource and
     * the footer template, in that order. An asset that fails to load adds an empty string rather
     * than stopping the build.
     */
    final public static String buildPage(Context context, String pageName) {
        String pageHeader = readAssetHtml(context, "template_header");
        String pageFooter = readAssetHtml(context, "template_footer");
        String pageContent = readAssetHtml(context, pageName);

        StringBuilder resultPageBuilder = new StringBuilder();
        resultPageBuilder
                .append(pageHeader)
                .append(context.getString(2131099667))
                .append(pageContent)
                .append(context.getString(2131099666))
                .append(pageFooter);
        return resultPageBuilder.toString();
    }

    static class LoadStateClient extends WebViewClient {
        final PUWebView webView;

        LoadStateClient(PUWebView view) {
            webView = view;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            webView.loaded = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // loaded is set before the flush, so any sendEvent made from now on sends directly and
            // does not add to the list being iterated.
            webView.loaded = true;
            Iterator<Runnable> iterator = webView.pendingTasks.iterator();

            while (iterator.hasNext()) {
                Runnable task = iterator.next();
                task.run();
            }

            webView.pendingTasks.clear();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Events queued for the failed page are dropped, not kept for a later load.
            webView.loaded = false;
            webView.pendingTasks.clear();
        }
    }

    static class NotificationHandler extends JockeyHandler {
        final PUWebView webView;

        NotificationHandler(PUWebView view) {
            super();
            webView = view;
        }

        @Override
        protected void doPerform(Map<Object, Object> payload) {
            webView.eventBus.post(new PUWebViewEvent((String) payload.get("name"), (Map<String,
                    String>) payload.get("payload")));
        }
    }

    /**
     * Saves the arguments of a sendEvent call made before loading finished. It replays them as a
     * direct jockey.send, with no further check of loaded.
     */
    static class PendingEvent implements Runnable {
        final PUWebView webView;
        final String eventName;
        final Object data;

        PendingEvent(PUWebView view, String eventName, Object data) {
            webView = view;
            this.eventName = eventName;
            this.data = data;
        }

        @Override
        public void run() {
            webView.jockey.send(eventName, webView, data);
        }
    }
}
