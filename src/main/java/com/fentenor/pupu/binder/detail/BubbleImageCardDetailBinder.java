/*
 * Shows a BubbleImageCard's content as an HTML page in the detail layout's web view.
 */
package com.fentenor.pupu.binder.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.fentenor.pupu.R;
import com.fentenor.pupu.databinding.WebPageBinding;
import com.fentenor.pupu.model.card.BubbleImageCard;
import com.fentenor.pupu.view.card.CardInfoView;

public class BubbleImageCardDetailBinder implements CardDetailViewBinder<BubbleImageCard> {

    public BubbleImageCardDetailBinder() {
    }

    @Override
    public void bind(View view, BubbleImageCard bubbleImageCard, CardInfoView.DashedLineChecker dashedLineChecker) {
        WebPageBinding binding = DataBindingUtil.bind(view);

        final String content = bubbleImageCard.getContent();
        // Null or empty content loads nothing and leaves the web view as it was. Otherwise the
        // content is wrapped by buildCardHtml and loaded as UTF-8 with the asset base URL, so
        // relative references in the page resolve to files under the app's assets folder.
        if (!TextUtils.isEmpty(content)) {
            binding.webView.loadDataWithBaseURL("file:///android_asset/", binding.webView.buildCardHtml(content, true),
                    "text/html", "utf-8", null);
        }

    }

    @Override
    public int getViewType() {
        return R.layout.card_detail_web_layout;
    }
}
