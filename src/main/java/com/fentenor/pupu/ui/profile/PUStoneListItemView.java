/*
 * List item view for a stone entry that inflates its layout into itself and splits a line of text
 * across three labels beside a number.
 */
package com.fentenor.pupu.ui.profile;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;

public class PUStoneListItemView extends FrameLayout {

    @InjectView(R.id.number)
    TextView number;

    @InjectView(R.id.action)
    TextView action;

    @InjectView(R.id.user)
    TextView user;

    @InjectView(R.id.description)
    TextView description;

    public PUStoneListItemView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pu_stone_list_item_view, this);
        ButterKnife.inject(this, this);
    }

    /**
     * content must not be null. Text before the first "<a>" goes to action, text up to the next
     * "</a>" goes to user, and the rest goes to description: "3" with "liked <a>someone</a> today"
     * gives "liked ", "someone" and " today". Without "<a>" everything goes to action, and without
     * "</a>" the rest goes to user; the unused labels are cleared.
     */
    public void setContent(String num, String content) {
        number.setText(num);
        final String a_head = "<a>";
        final String a_tail = "</a>";
        int startIndex = content.indexOf(a_head);
        if (startIndex == -1) {
            action.setText(content);
            user.setText(null);
            description.setText(null);
        }
        else {
            action.setText(content.substring(0, startIndex));
            content = content.substring(startIndex + a_head.length());
            int endIndex = content.indexOf(a_tail);
            if (endIndex == -1) {
                user.setText(content);
                description.setText(null);
            }
            else {
                user.setText(content.substring(0, endIndex));
                description.setText(content.substring(endIndex + a_tail.length()));
            }
        }
    }
}
