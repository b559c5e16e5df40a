/*
 * Drives a paged list: the subclass supplies the adapter, the layout and the page loaders, and
 * must call hideLoading when each load ends. The loading flag is shared by the first load, the
 * scroll listener and pull-to-refresh. While it is set, no further page is asked for, so a
 * subclass that never calls hideLoading stops paging and leaves the pull spinner turning.
 */
package com.fentenor.pupu.ui.base;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter.UserListAdapter;

/**
 * A paged list of users. The first page loads on create; scrolling to the footer loads the next
 * page while the adapter allows more; pulling down refreshes. Each load shows loading until the
 * subclass calls hideLoading.
 */
public abstract class BaseListActivity<T> extends BaseActivity {

    protected UserListAdapter<T> adapter;

    private SwipeRefreshLayout refreshLayout;

    private boolean loading;

    protected abstract UserListAdapter<T> createAdapter();

    protected abstract int getLayoutRes();

    protected abstract void loadFirstPage();

    protected abstract void loadNextPage();

    protected void refresh() {
        loadFirstPage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutRes());
        RecyclerView list = findViewById(R.id.recycler_view);
        if (list == null) {
            // The layout has no list of its own, so one fills the content.
            list = new RecyclerView(this);
            ((ViewGroup) findViewById(android.R.id.content)).addView(list,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        adapter = createAdapter();
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // onScrolled fires many times during one scroll, and the flag keeps that to one
                // request per page. With 20 rows, last visible position 19 reaches 20 - 1, so the
                // next page is asked for.
                if (!loading && adapter.getLoadMoreEnabled()
                        && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loading = true;
                    loadNextPage();
                }
            }
        });
        refreshLayout = findViewById(R.id.swipe_refresh_layout);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(() -> {
                // A pull sets the flag too, so scrolling during the refresh asks for no next page.
                loading = true;
                refresh();
            });
        }
        // The flag is set before the first load so that scroll callbacks while it runs don't ask
        // for page two.
        loading = true;
        showLoading();
        loadFirstPage();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        loading = false;
        // Stops the pull spinner whichever kind of load has just ended.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }
    }
}
