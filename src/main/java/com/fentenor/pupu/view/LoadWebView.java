/*
 * WebView that assembles HTML from asset templates and listens to its own navigation and
 * scrolling. buildPageHtml concatenates header, body and footer assets wrapped in style markup
 * taken from string resources. getCardDetailTemplate caches one such page in a static field, and
 * buildCardHtml splices caller HTML into it before its last closing div pair. The installed
 * WebViewClient reports page start and finish to an optional PageLoadListener and sends "fentenor"
 * scheme links to SchemeActivity. onScrollChanged forwards the vertical offset to an optional
 * ScrollListener.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ui.scheme.SchemeActivity;

import java.io.IOException;
import java.io.InputStream;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

/**
 * 可以加载base stylesheet的webView
 */
public class LoadWebView extends WebView  {

    /**
     * May be null; the client skips its callbacks in that case.
     */
    private PageLoadListener loadListener;
    private ScrollListener scrollListener ;
    /**
     * Installed as the WebViewClient in the constructor, so the listener callbacks and URL routing
     * apply from the first load.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadListener != null) {
                loadListener.onPageFinished(url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (loadListener != null) {
                loadListener.onPageStarted(url);
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Passes every request through to the default behaviour; nothing is intercepted here.
            return super.shouldInterceptRequest(view, url);
        }

        // Links with the "fentenor" scheme open SchemeActivity and return true, so the WebView does
        // not navigate to them. A URL without a scheme gets a null scheme and falls through to
        // default handling.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            String scheme = Uri.parse(url).getScheme();
            if ("fentenor".equals(scheme)) {
                Log.i("webView filter url ", url);
                getContext().startActivity(SchemeActivity.newIntent(view.getContext(), url));
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    public LoadWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The transparent background lets the parent's background show behind page areas that have
        // no background of their own.
        setBackgroundColor(Color.TRANSPARENT);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE makes each load bypass the HTTP cache; DOM storage is enabled for pages
        // that use localStorage.
        getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(webViewClient);
    }

    private static @NonNull
    String loadAssetHtml(Context context, String fileName) {
        // Stays empty if the asset cannot be opened or read, so a missing file becomes an empty
        // piece instead of an exception.
        String htmlContent = "";
        try {
            AssetManager am = context.getAssets();
            InputStream input = am.open(fileName);
            Source source = Okio.source(input);
            // Closing the buffered source also closes the underlying asset stream.
            try (BufferedSource buffer = Okio.buffer(source)) {
                htmlContent = buffer.readUtf8();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.e("LoadWebView","getAssetHtmlContent fail: " + fileName);
        }
        return htmlContent;
    }

    public static String buildPageHtml(Context context, String subHtml) {
        String header = loadAssetHtml(context, "template_header.html");
        String content = loadAssetHtml(context, subHtml);
        String footer = loadAssetHtml(context, "template_footer.html");
        // The order is header, opening style string, body, closing style string, footer; any piece
        // whose asset fails is simply empty in the result.
        String htmlContent = header + context.getString(R.string.html_short_screen_style_start)
                + content + context.getString(R.string.html_short_screen_style_end)
                + footer;
        return htmlContent;
    }

    /**
     * Shared by all instances and filled lazily; because the check is isEmpty, an empty build
     * result is rebuilt on the next call.
     */
    private static String cachedCardTemplate;
    private static String getCardDetailTemplate(Context context) {
        if (TextUtils.isEmpty(cachedCardTemplate)) {
            cachedCardTemplate = buildPageHtml(context, "card_detail.html");
        }

        return cachedCardTemplate;
    }

    public String buildCardHtml(@NonNull String tagHtml, boolean needAni) {
        String pageHtml = getCardDetailTemplate(getContext());
        // Example: for a page ending "<div><div>X</div></div></body>", tagHtml is inserted right
        // after X. If the marker is missing, idx is -1 and substring throws
        // StringIndexOutOfBoundsException.
        int idx = pageHtml.lastIndexOf("</div></div>");
        String tagContainerStart = pageHtml.substring(0, idx);
        String tagContainerEnd = pageHtml.substring(idx);
        // tagHtml is passed as an argument, not as the format string, so any % characters in it
        // are copied literally.
        return String.format("%s%s%s", tagContainerStart, tagHtml, tagContainerEnd);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // clearCache(false) clears only the in-memory cache and keeps disk files; stopLoading
        // halts any load still running after the view leaves the window.
        clearCache(false);
        stopLoading();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener == null) {
            return;
        }
        // t is the new vertical scroll offset in pixels.
        scrollListener.onScrolled(t);
    }

    public void setLoadListener(PageLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setScrolledTopListener(
            ScrollListener listener) {
        this.scrollListener = listener;
    }

    public interface PageLoadListener {
        void onPageStarted(String url);
        void onPageFinished(String url);
    }

    public interface ScrollListener {
        void onScrolled(int scrollY);
    }


}
