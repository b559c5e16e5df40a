/*
 * Shows package members with a single-choice check circle, where accepted or pending members are
 * greyed out and cannot be picked. The click listener toggles the tapped item, remembers the
 * checked position in its own field and unchecks the previous one, refreshing both rows. When a
 * stone count has been set, the row whose user id is -1 also shows a stone-cast banner.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ItemListAdapter;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.model.UserSpecialInfo;

public class SpecialUserAdapter extends
        ItemListAdapter<UserSpecialInfo> {

    /**
     * -1 means no count was set, and bindItem then leaves the banner container untouched.
     */
    private int stoneCount = -1;

    public SpecialUserAdapter(Context context) {
        super(context);
        addOnItemClickListener(new AdapterView.OnItemClickListener() {

            // Lives in the listener, so only clicks change it; -1 means nothing is checked.
            private int selectedPosition = -1;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // bindItem makes accepted and pending members' rows unclickable, so their taps
                // stop here.
                if (!view.isClickable()) {
                    return;
                }
                UserSpecialInfo info = items.get(position);
                // Example: with item 2 checked, tapping item 5 checks 5, toggles 2 off, refreshes
                // both and stores 5; tapping 5 again unchecks it and stores -1.
                info.toggle();
                // Single choice: checking an item unchecks the previously checked one
                if (info.isChecked()) {
                    if (selectedPosition != -1) {
                        items.get(selectedPosition).toggle();
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = position;
                } else {
                    selectedPosition = -1;
                }
                notifyItemChanged(position);
            }
        });
    }

    @Override
    protected int getLayoutRes(int viewType) {
        return R.layout.item_package_member_list;
    }

    @Override
    protected void bindItem(ViewHolderHelper helper, int position) {
        UserSpecialInfo info = items.get(position);
        // Only the entry with user id -1 shows the banner, and its text is filled from the count
        // through a format string.
        if (stoneCount != -1) {
            boolean all = info.getUserId() == -1;
            // Visibility is set both ways because a recycled row may have shown the banner before.
            helper.findView(R.id.stone_cast_container).setVisibility(all ? View.VISIBLE : View.GONE);
            if (all) {
                helper.getTextView(R.id.tv_stone_cast).setText(String.format(
                        helper.getItemView().getContext().getString(R.string.stone_cast_format),
                        stoneCount));
            }
        }
        helper.getTextView(R.id.name).setText(info.getNickname());
        if (TextUtils.isEmpty(info.getAvatarUrl())) {
            helper.getImageView(R.id.avatar).setImageWithNoAlpha(R.drawable.user_default);
        } else {
            helper.getImageView(R.id.avatar).setImageWithNoAlpha(info.getAvatarUrl());
        }
        // An accepted or pending member shows a grey circle and makes the row unclickable. Any
        // other status shows the checked or unchecked circle.
        if (info.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_ACCEPTED
                || info.getMemberStatus() == UserSpecialInfo.MEMBER_STATUS_PENDING) {
            helper.getImageView(R.id.status).setPlaceholder(R.drawable.shape_circle_gray);
            helper.getItemView().setClickable(false);
        } else {
            // Clickability is set in both branches because a recycled row may come from a member
            // of the other kind.
            helper.getItemView().setClickable(true);
            helper.getImageView(R.id.status).setPlaceholder(info.isChecked()
                    ? R.drawable.shape_circle_check : R.drawable.shape_circle_uncheck);
        }
    }

    /**
     * Takes effect on the next bind; this setter does not refresh rows itself.
     */
    public void setStoneCount(int stoneCount) {
        this.stoneCount = stoneCount;
    }
}
