/*
 * Header view for a stone list that inflates its own layout into itself and shows a formatted
 * stone count.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;

public class PUStoneListHeaderView extends FrameLayout {

    @InjectView(R.id.title)
    TextView title;

    public PUStoneListHeaderView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pu_stone_list_header_view, this);
        ButterKnife.inject(this, this);
    }

    /**
     * The count fills the profile_stone_header_format string through String.format, so that format
     * must accept one integer.
     */
    public void setStoneCount(int count) {
        title.setText(String.format(getContext().getString(R.string.profile_stone_header_format), count));
    }

}
