package com.fentenor.pupu.ui.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import com.jockeyjs.Jockey;
import com.jockeyjs.JockeyImpl;
import com.fentenor.pupu.api.GsonFactory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * WebView that talks to page script through Jockey and holds outgoing events until the current
 * page has finished loading.
 */
public class PUWebView extends WebView {
    protected EventBus eventBus;
    protected Jockey jockey;
    boolean loaded;
    boolean scrollEnabled = true;
    /**
     * Filled by sendEvent while loaded is false. The tasks run in queue order when the page
     * finishes, and are dropped on a new loadHtml or a load error.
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
     * Shared by all three constructors. Jockey is skipped in the layout editor, so there jockey
     * stays null and sendEvent must not be called.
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
            // Binds Jockey to this view; the WebViewClient and the "nf" handler are registered
            // after it.
            jockey.configure(this);
            jockey.setWebViewClient(new PUWebView$1(this));
            jockey.on("nf", new PUWebView$2(this));
        }
    }

    public void loadHtml(String html) {
        // Drops events queued for the previous page so they are never sent into the new one.
        pendingTasks.clear();
        loaded = false;
        Log.d("PUWebView", "loadHtml");
        // The base URL points at the app's assets, so relative links in the html resolve there.
        loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
    }

    public void sendEvent(final String eventName, final Object data) {
        if (loaded) {
            jockey.send(eventName, this, data);
        } else {
            // queued until the page has finished loading
            pendingTasks.add(new PUWebView$3(this, eventName, data));
        }
    }

    public void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    /**
     * Returns "" when the asset cannot be read, so a missing part gives a page without that
     * section instead of an exception. Every line gets a trailing newline.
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
     * Builds the page from five parts in this order: header, a string resource, the page body,
     * another string resource, then footer.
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
}
