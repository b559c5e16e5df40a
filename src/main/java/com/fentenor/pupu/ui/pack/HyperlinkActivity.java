/*
 * Shows a web page in a JavaScript-enabled web view and offers to share it. The title and URL come
 * from the intent extras, and the progress indicator follows page load start and finish. On the
 * first start it asks the data manager for share data. The resulting event builds the share dialog
 * and reveals the share menu item, which the toolbar action then opens.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Intent;
import androidx.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.fentenor.pupu.R;
import com.fentenor.pupu.data.DataManager;
import com.fentenor.pupu.databinding.ChainedActivityBinding;
import com.fentenor.pupu.event.account.ShareDataEvent;
import com.fentenor.pupu.notice.NoticeUtil;
import com.fentenor.pupu.ui.base.CurrentUserBaseActivity;
import com.fentenor.pupu.util.SharePopUpDialog;
import com.fentenor.pupu.view.LoadWebView;

public class HyperlinkActivity extends CurrentUserBaseActivity {

    private SharePopUpDialog shareDialog;
    private MenuItem shareMenuItem;
    private boolean dataRequested;

    ChainedActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_chained);

        String chainedTitle = getIntent().getStringExtra(Intent.EXTRA_TITLE);
        String chainedUrl = getIntent().getStringExtra("extraUrl");

        // An empty URL only shows a notice; the page load below is still attempted.
        if (TextUtils.isEmpty(chainedUrl)) {
            NoticeUtil.show(HyperlinkActivity.this, "chainedUrl is empty");
        }
        setTitle(chainedTitle);

        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.loadUrl(chainedUrl);
        binding.webView.setLoadListener(new LoadWebView.LoadListener() {
            @Override public void onLoadStart(String url) {
                showProgress();
            }

            @Override public void onLoadFinish(String url) {
                hideProgress();
            }
        });
    }

    /**
     * The flag limits the share-data request to one per activity instance, even though onStart
     * runs again after each return to the foreground.
     */
    @Override protected void onStart() {
        super.onStart();
        if (!dataRequested) {
            dataRequested = true;
            DataManager.getInstance().requestShareData();
        }
    }

    /**
     * Receives the share data and builds the dialog that showShareDialog later opens. It relies on
     * onCreateOptionsMenu having already set shareMenuItem.
     */
    @SuppressWarnings("unused")
    public void onEventMainThread(ShareDataEvent e) {
        shareDialog = new SharePopUpDialog(this, SharePopUpDialog.fromShare(e.getShare()));
        shareMenuItem.setVisible(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        // Kept so the share item can be revealed once share data arrives.
        shareMenuItem = menu.findItem(R.id.action_share);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.action_share:
                showShareDialog();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    /**
     * Uses the dialog built in onEventMainThread, so it depends on the share data having arrived.
     */
    private void showShareDialog() {
        getPopUpDialog(R.layout.popup_share_sns,
                shareDialog).show();
    }
}
