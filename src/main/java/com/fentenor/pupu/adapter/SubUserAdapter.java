/*
 * Lists subscribed users with avatar, name and a two-way status icon. Tapping a row opens the
 * package list for that user's id through startActivityForResult with request code 2333, so the
 * host activity gets the result; tapping the icon shows a tip popup anchored to it.
 */
package com.fentenor.pupu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.model.SubUser;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.view.TipPopup;

public class SubUserAdapter extends UserListAdapter<SubUser> {

    private final Activity activity;

    public SubUserAdapter(Activity context) {
        super(context);
        this.activity = context;
        addOnItemClickListener((parent, view, position, id) -> {
            // The range check drops taps on the load-more footer at position items.size().
            if (position >= 0 && position < items.size()) {
                SubUser user = items.get(position);
                activity.startActivityForResult(PUPackageListActivity.createIntent(
                        this.context, user.getId()), 2333);
            }
        });
    }

    @Override
    protected void bindListItem(ViewHolderHelper helper, int position) {
        SubUser user = items.get(position);
        // A URL that does not start with "http" is treated like a missing one and the default
        // avatar is shown.
        if (TextUtils.isEmpty(user.getAvatarUrl()) || !user.getAvatarUrl().startsWith("http")) {
            helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(R.drawable.user_black_small_default);
        } else {
            helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(user.getAvatarUrl());
        }
        helper.getTextView(R.id.tv_name).setText(user.getName());
        View statusView = helper.findView(R.id.tv_icon_status);
        // INVISIBLE keeps the icon's space in the layout for one-way users, unlike GONE.
        statusView.setVisibility(user.isTwoWay() ? View.VISIBLE : View.INVISIBLE);
        // The popup listener is set on each bind, even while the icon is hidden, and the popup is
        // shown with offsets -100 and 0.
        statusView.setOnClickListener(v -> TipPopup
                .with(activity)
                .show(v, activity.getString(R.string.subscripte_yout), -100, 0));
    }

    @Override
    protected int getItemLayout() {
        return R.layout.sub_list_item;
    }

}
