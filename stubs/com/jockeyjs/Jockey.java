// Stand-in for jockeyjs (com.jockeyjs.Jockey), which no registry serves here: a two-way event
// bridge between the app and the script of a page in a WebView.
package com.jockeyjs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;

public interface Jockey {
  void setGson(Gson gson);

  void configure(WebView webView);

  void setWebViewClient(WebViewClient client);

  void on(String type, JockeyHandler handler);

  void send(String type, WebView toWebView, Object withPayload);
}
