/*
 * A fragment that inflates a layout holding one PUWebView, injects it with ButterKnife, and passes
 * page loads and messages on to it. Every method besides onCreateView uses webView, so call them
 * only after onCreateView.
 */
package com.fentenor.pupu.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;

public class PUWebViewFragment extends BaseFragment {
    @InjectView(R.id.fragment_web_view)
    protected PUWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(2130903109, container, false);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    public void showPage(String pageName) {
        // Builds the page from asset templates with PUWebView.buildPage. getActivity must be
        // non-null, so the fragment has to be attached.
        loadHtml(PUWebView.buildPage(getActivity(), pageName));
    }

    public void loadHtml(String html) {
        webView.loadHtml(html);
    }

    public void sendMessage(String message) {
        // Sends the event with null data; the web view queues it if the page is still loading.
        webView.sendEvent(message, null);
    }

    public void sendMessageWithData(String message, Object data) {
        webView.sendEvent(message, data);
    }

    public PUWebView getWebView() { return webView; }
}
