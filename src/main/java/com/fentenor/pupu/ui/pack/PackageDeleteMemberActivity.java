/*
 * Shows the member list passed in and lets the user remove members one at a time, each after a
 * confirm dialog. Every removal edits the list, refreshes the adapter and sets the remaining list
 * as the activity result. The screen closes by itself once no member is left. If nothing is
 * removed, no result is set, so the caller gets the activity default of RESULT_CANCELED.
 */
package com.fentenor.pupu.ui.pack;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ItemListAdapter;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.model.UserSpecialInfo;
import com.fentenor.pupu.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * Lists a shared package's members (the creator left out, as MemberGridFragment passes them).
 * Tapping one and confirming takes it off the list; the remaining members go back under
 * intentKeyMemberList, which MemberGridFragment shows after the owner.
 */
public class PackageDeleteMemberActivity extends BaseActivity {

    private ArrayList<UserSpecialInfo> members;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycler_view);
        // A missing extra becomes an empty list, so the size, get and remove calls below never see
        // null.
        members = getIntent().getParcelableArrayListExtra("intentKeyMemberList");
        if (members == null) {
            members = new ArrayList<>();
        }

        ItemListAdapter<UserSpecialInfo> adapter = new ItemListAdapter<UserSpecialInfo>(this) {
            @Override
            protected int getLayoutRes(int viewType) {
                return R.layout.item_package_member_list;
            }

            @Override
            protected void bindItem(ViewHolderHelper helper, int position) {
                UserSpecialInfo info = items.get(position);
                helper.getTextView(R.id.name).setText(info.getNickname());
                if (TextUtils.isEmpty(info.getAvatarUrl())) {
                    helper.getImageView(R.id.avatar).setImageWithNoAlpha(R.drawable.user_default);
                } else {
                    helper.getImageView(R.id.avatar).setImageWithNoAlpha(info.getAvatarUrl());
                }
            }
        };
        // Positions from the adapter are used as indexes into members, so this relies on the
        // adapter showing members in the same order.
        adapter.addOnItemClickListener((parent, view, position, id) -> {
            // Rejects positions outside the list, such as a negative one, before get or remove can
            // throw.
            if (position < 0 || position >= members.size()) {
                return;
            }
            new AlertDialog.Builder(this)
                    .setMessage(members.get(position).getNickname())
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        // The position was captured when the item was tapped, and the dialog's
                        // callback uses it later.
                        members.remove(position);
                        adapter.notifyDataSetChanged();
                        // The result is rewritten after every removal, so leaving with back still
                        // hands over the latest list. Example: from three members, one removal
                        // returns two.
                        setResult(RESULT_OK, new Intent()
                                .putParcelableArrayListExtra("intentKeyMemberList", members));
                        // Removing the last member ends the screen, returning an empty list.
                        if (members.isEmpty()) {
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        });
        adapter.setItems(members);

        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }
}
