/*
 * Binds account entries to list rows, each showing a title, the bound account name when one
 * exists, and either an arrow glyph for an unbound account or a replace/unbind label for a bound
 * one. The constructor copies the given entries into the adapter's own list, so later additions or
 * removals on the caller's list are not seen. getView reuses convertView, so it resets each text
 * it sets, and it rebuilds the divider layout for each position.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.view.TextViewFont;

import java.util.ArrayList;
import java.util.List;

public class AccountListAdapter extends BaseAdapter {

    private List<PUUser.Account> accounts = new ArrayList<>();
    private Context context;

    public AccountListAdapter(Context context, List<PUUser.Account> accounts) {
        this.context = context;
        this.accounts.clear();
        this.accounts.addAll(accounts);
    }

    @Override
    public PUUser.Account getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        if(position >= 0 && position < accounts.size()) {
            return accounts.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.profile_bind_item, null);
        }

        TextView name = convertView.findViewById(R.id.item_name);
        TextView itemAccount = convertView.findViewById(R.id.item_account);
        TextViewFont status = convertView.findViewById(R.id.profile_settings_accounts_status);

        View divider = convertView.findViewById(R.id.list_divider);

        TextView replace = convertView.findViewById(R.id.profile_settings_accounts_replace);
        // Cleared first because a recycled row keeps the previous row's label; unbound accounts
        // leave it empty.
        replace.setText("");

        PUUser.Account account = accounts.get(position);
        itemAccount.setTextColor(context.getResources().getColor(R.color.gray_393939));

        name.setText(account.title);
        if(account.isHasbind()) {
            itemAccount.setText(account.name);
        } else {
            itemAccount.setText("");
        }

        // Bound "mobile" and "email" accounts get the "更换" label and other bound keys get "解绑"; in
        // each bound case the arrow text is cleared, since a recycled row may still hold it.
        if(!account.isHasbind()) {
            status.setTextHtml(R.string.font_arrow3);
        } else {
            if("mobile".equals(account.key)) {
                replace.setText("更换");
                status.setText("");
            } else if("email".equals(account.key)) {
                replace.setText("更换");
                status.setText("");
            } else {
                replace.setText("解绑");
                status.setText("");
            }
        }

        // The divider is 3 px tall and pinned to the row bottom; the last row spans the full
        // width, others are inset by the horizontal margin. New params are made on each call so a
        // recycled row never keeps the previous inset.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 3);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if(position == getCount() - 1) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = context.getResources().getDimensionPixelOffset(R.dimen.activity_horizontal_margin);
        }
        divider.setLayoutParams(layoutParams);
        return convertView;
    }
}
