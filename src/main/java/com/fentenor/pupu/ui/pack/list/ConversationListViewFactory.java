/*
 * Builds the list UI in code: a RecyclerView inside a pull-to-refresh layout, with an adapter, a
 * paging scroll listener and two decorations that all share that one adapter. Pull-to-refresh
 * reloads the first page. The scroll listener reads adapter.hasMore and the presenter's loading
 * flag, and asks for the page after the last conversation sid. The returned view wraps the adapter
 * and the refresh layout.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.function.ValueSupplier;

public final class ConversationListViewFactory {

    public static ConversationListFragment.ConversationListView create(Context context,
            ConversationListFragment.ConversationListActions actions) {
        SwipeRefreshLayout pullToRefreshLayout = new SwipeRefreshLayout(context);
        RecyclerView list = new RecyclerView(context);
        pullToRefreshLayout.setOnRefreshListener(actions::getConversationList);
        pullToRefreshLayout.addView(list);
        // The layout manager is vertical by default, so the scroll listener's last child is the
        // bottom row.
        list.setLayoutManager(new LinearLayoutManager(context));

        ConversationListFragment.ConversationAdapter adapter =
                new ConversationListFragment.ConversationAdapter();
        list.setAdapter(adapter);

        ValueSupplier<Boolean> hasMoreSupplier = () -> adapter.hasMore;
        ValueSupplier<Boolean> loadingSupplier = actions::isLoading;
        ValueFunction<Integer, Boolean> isLoadingItem = adapter::isLoadingPosition;
        // The cursor is read when the load fires, not when the listener is built, so it follows
        // the pages appended since.
        Runnable loadMore = () -> actions.loadMore(adapter.getLastConversationId());
        list.addOnScrollListener(
                new ConversationListFragment.LoadMoreScrollListener(hasMoreSupplier,
                        loadingSupplier, isLoadingItem, loadMore));
        // Both decorations add insets to the same rows, and RecyclerView sums the offsets from all
        // decorations.
        list.addItemDecoration(new ConversationDividerDecoration(list, adapter));
        list.addItemDecoration(new ConversationSectionDecoration(list, adapter));
        return new ConversationListViewImpl(adapter, context, pullToRefreshLayout);
    }
}
