/*
 * Wraps an inflated guide layout. It sets the page title by finding the text view on each call and
 * applying highlighted text.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.UiUtils;

import lombok.val;

final class TextGuideViewImpl implements TextGuidePage.TextGuideView {

    final View rootView;

    TextGuideViewImpl(View rootView) {
        super();
        this.rootView = rootView;
    }


    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public void setTitle(String guideTitle) {
        val textView = (TextView) rootView.findViewById(R.id.text);
        UiUtils.setHighlightedText(textView, guideTitle);
    }
}
