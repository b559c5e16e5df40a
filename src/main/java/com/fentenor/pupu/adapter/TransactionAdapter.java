/*
 * Lists stone transactions, each row showing an amount badge and a title split into action, user
 * and description parts. Tapping a row hands its scheme to the DeepLinkRouter; the footer row and
 * null entries are ignored.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;
import com.fentenor.pupu.model.PUTransaction;
import com.fentenor.pupu.util.DeepLinkRouter;

public class TransactionAdapter extends UserListAdapter<PUTransaction> {

    public TransactionAdapter(Context context) {
        super(context);

        addOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rejects the footer at position items.size() and any other out-of-range position.
                if (position < 0 || position >= items.size()) {
                    return;
                }

                PUTransaction transaction = items.get(position);
                if (transaction == null) {
                    return;
                }
                DeepLinkRouter.getInstance().handleUrl(context, transaction.getScheme());
            }
        });
    }

    @Override
    protected void bindListItem(ViewHolderHelper helper, int position) {
        PUTransaction transaction = items.get(position);

        String numbers = transaction.getNumbers();
        String title = transaction.getTitle();

        TextView numberText = helper.getTextView(R.id.number);
        TextView actionText = helper.getTextView(R.id.action);
        TextView userText = helper.getTextView(R.id.user);
        TextView descriptionText = helper.getTextView(R.id.description);

        numberText.setText(numbers);
        // A leading "-" picks the send badge; any other amount text picks the get badge.
        numberText.setBackgroundResource(numbers.startsWith("-")
                ? R.drawable.rounded_stone_badge_send
                : R.drawable.rounded_stone_badge_get);
        // Title is split as "action<a>user</a>description"
        int linkStartIndex = title.indexOf("<a>");
        // Example: "A<a>B</a>C" finds the tag at 1, leaving "B</a>C"; the end tag is at 1, giving
        // action "A", user "B", description "C". Without a tag the whole title is the action and
        // the other two are cleared so recycled rows show no old text.
        if (linkStartIndex == -1) {
            actionText.setText(title);
            userText.setText(null);
            descriptionText.setText(null);
        } else {
            actionText.setText(title.substring(0, linkStartIndex));
            String link = title.substring(linkStartIndex + 3);
            int linkEndIndex = link.indexOf("</a>");
            // An opening tag without a closing one makes all the rest the user part.
            if (linkEndIndex == -1) {
                userText.setText(link);
                descriptionText.setText(null);
            } else {
                userText.setText(link.substring(0, linkEndIndex));
                descriptionText.setText(link.substring(linkEndIndex + 4));
            }
        }
    }

    @Override
    protected int getItemLayout() {
        return R.layout.stones_list_item;
    }

}
