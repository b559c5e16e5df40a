// Stand-in for jockeyjs (com.jockeyjs.JockeyImpl), which no registry serves here: the bridge over
// a WebView. The page script sends an event by loading "jockey://<type>/<id>?<JSON payload>"
// (URL-encoded); the handlers for <type> get the payload as a map and the script is told
// Jockey.triggerCallback(<id>). send() runs Jockey.trigger(<type>, <id>, <JSON payload>) in the
// page. Other URLs go to the app's own WebViewClient.
package com.jockeyjs;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class JockeyImpl implements Jockey {
  private static final String SCHEME = "jockey";

  public static Jockey getDefault() {
    return new DefaultJockeyImpl();
  }

  private static final class DefaultJockeyImpl extends JockeyImpl {
  }

  private final Map<String, List<JockeyHandler>> handlers = new HashMap<>();
  private Gson gson = new Gson();
  private WebViewClient client = new WebViewClient();
  private int messageCount;

  @Override
  public void setGson(Gson gson) {
    this.gson = gson;
  }

  @SuppressLint("SetJavaScriptEnabled")
  @Override
  public void configure(WebView webView) {
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new BridgeClient());
  }

  @Override
  public void setWebViewClient(WebViewClient client) {
    this.client = client == null ? new WebViewClient() : client;
  }

  @Override
  public void on(String type, JockeyHandler handler) {
    List<JockeyHandler> list = handlers.get(type);
    if (list == null) {
      list = new ArrayList<>();
      handlers.put(type, list);
    }
    list.add(handler);
  }

  @Override
  public void send(String type, WebView toWebView, Object withPayload) {
    int id = messageCount++;
    String json = withPayload == null ? "{}" : gson.toJson(withPayload);
    toWebView.loadUrl("javascript:Jockey.trigger(" + gson.toJson(type) + ", " + id + ", "
        + json + ")");
  }

  private boolean handle(WebView view, String url) {
    Uri uri = Uri.parse(url);
    if (!SCHEME.equals(uri.getScheme())) {
      return false;
    }
    String type = uri.getHost();
    String id = uri.getPath() == null ? "" : uri.getPath().replace("/", "");
    String query = uri.getEncodedQuery();
    Map<Object, Object> payload = null;
    if (!TextUtils.isEmpty(query)) {
      payload = gson.fromJson(Uri.decode(query), new TypeToken<Map<Object, Object>>() {
      }.getType());
    }
    if (payload == null) {
      payload = new HashMap<>();
    }
    List<JockeyHandler> list = handlers.get(type);
    if (list != null) {
      for (JockeyHandler handler : new ArrayList<>(list)) {
        handler.perform(payload);
      }
    }
    if (!TextUtils.isEmpty(id)) {
      view.loadUrl("javascript:Jockey.triggerCallback(" + gson.toJson(id) + ")");
    }
    return true;
  }

  /** Takes the bridge's URLs and hands everything else to the app's WebViewClient. */
  private final class BridgeClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      return handle(view, url) || client.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return handle(view, request.getUrl().toString())
          || client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      client.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      client.onPageFinished(view, url);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description,
        String failingUrl) {
      client.onReceivedError(view, errorCode, description, failingUrl);
    }
  }
}
