/*
 * Opens a web view on a server page about one package category. The page address is built from the
 * API base URL, a fixed path and the category number. The caller's title replaces the screen title
 * when given.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.WebViewBaseBinding;
import com.fentenor.pupu.network.ApiClient;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.util.IntentUtil;

/**
 * Shows the server's page that explains a package category, under the given title.
 */
public class PackageInfoActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_CATEGORY = "category";

    /**
     * The title may be null or empty; onCreate then keeps the activity's default title.
     */
    public static Intent createIntent(Context context, String title, int category) {
        return IntentUtil.newIntent(context, PackageInfoActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CATEGORY, category);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebViewBaseBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_package_info);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        // A missing category extra becomes 0, and the page is still requested with category=0.
        int category = getIntent().getIntExtra(EXTRA_CATEGORY, 0);
        // The page lives on the app's own server, whose address is the API base URL.
        String url = Uri.parse(ApiClient.baseUrl()).buildUpon()
                .appendEncodedPath("package/info")
                .appendQueryParameter(EXTRA_CATEGORY, String.valueOf(category))
                .build().toString();
        // The address carries the path package/info after the base URL's path, and the category as
        // a query parameter named by the same key as the extra.
        binding.webView.loadUrl(url);
    }
}
