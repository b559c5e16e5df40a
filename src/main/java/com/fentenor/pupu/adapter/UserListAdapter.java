/*
 * Base for user lists that appends one footer row after the items. Subclasses supply the item
 * layout and bind real items, while this class gives the footer its layout and shows or hides it
 * from loadMoreEnabled. View type 0 is an item and 1 the footer.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.animation.ItemListAdapter;
import com.fentenor.pupu.adapter.animation.ViewHolderHelper;

public abstract class UserListAdapter<T> extends ItemListAdapter<T> {

    /**
     * Read only when the footer is bound, so a change shows on its next bind.
     */
    private boolean loadMoreEnabled = false;

    public UserListAdapter(Context context) {
        super(context);
    }

    protected abstract int getItemLayout();

    protected abstract void bindListItem(ViewHolderHelper helper, int position);

    @Override
    protected int getLayoutRes(int type) {
        return type == 0 ? getItemLayout() : R.layout.load_more_footer;
    }

    public boolean getLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        this.loadMoreEnabled = loadMoreEnabled;
    }

    @Override
    protected final void bindItem(ViewHolderHelper helper, int position) {
        // With no item list nothing is bound, neither items nor footer.
        if (items == null) {
            return;
        }
        // The extra last position holds the load-more footer
        if (items.size() == position) {
            helper.getItemView().setVisibility(loadMoreEnabled ? View.VISIBLE : View.GONE);
        } else {
            bindListItem(helper, position);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 10 items give a count of 11, with the footer at position 10.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no item list every position reports the item type.
        if (items == null) {
            return 0;
        }
        return (items.size() == position) ? 1 : 0;
    }
}
