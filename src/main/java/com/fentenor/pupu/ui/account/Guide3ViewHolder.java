/*
 * Exposes the inflated guide-3 root and writes given text into its TextView with id text, which
 * each setText3 call looks up again.
 */
package com.fentenor.pupu.ui.account;

import android.view.View;
import android.widget.TextView;

import com.fentenor.pupu.R;

final class Guide3ViewHolder implements Guide3Fragment.Guide3View {

    private final View rootView;

    Guide3ViewHolder(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getView() {
        return rootView;
    }

    @Override
    public void setText3(String text) {
        ((TextView) rootView.findViewById(R.id.text)).setText(text);
    }
}
