/*
 * Lists favourite users in the shared user-list row with avatar and name; tapping a row opens the
 * package list for that user's id. The trailing load-more footer comes from UserListAdapter, which
 * calls bindListItem only for real items.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.model.FavUser;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;

public class FavoriteUserAdapter extends UserListAdapter<FavUser> {

    public FavoriteUserAdapter(Context context) {
        super(context);
        addOnItemClickListener((parent, view, position, id) -> {
            // The range check drops taps on the footer, which sits at position items.size().
            if (position >= 0 && position < items.size()) {
                FavUser user = items.get(position);
                this.context.startActivity(PUPackageListActivity.createIntent(
                        this.context, user.getId()));
            }
        });
    }

    @Override
    protected void bindListItem(ViewHolderHelper helper, int position) {
        FavUser user = items.get(position);

        // An empty avatar URL shows the default image directly; otherwise the default is set as
        // placeholder before the URL is loaded.
        if (TextUtils.isEmpty(user.getAvatarUrl())) {
            helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(R.drawable.user_black_small_default);
        } else {
            helper.getImageView(R.id.iv_avatar).setPlaceholder(R.drawable.user_black_small_default);
            helper.getImageView(R.id.iv_avatar).setImageWithNoAlpha(user.getAvatarUrl());
        }
        helper.getTextView(R.id.tv_name).setText(user.getName());
    }

    @Override
    protected int getItemLayout() {
        return R.layout.sub_list_item;
    }

}
