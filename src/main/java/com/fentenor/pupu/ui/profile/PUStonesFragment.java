/*
 * Shows the user's stone transactions in a sticky-header list with pull-to-refresh. onCreateView
 * inflates the layout, binds the views, wires a refresh listener that asks DataManager for
 * transactions from offset 0, attaches the adapter and shows the activity's progress indicator.
 * Results come back through the onEventMainThread handlers: a PUConversationResponse replaces the
 * list contents, and an ApiJob failure only ends the loading state. The loading flag is shared by
 * the refresh listener and both handlers. The host activity must be a PUProfileActivity, because
 * it is cast to that type.
 */
package com.fentenor.pupu.ui.profile;

import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.message.PUConversationResponse;
import com.fentenor.pupu.manager.DataManager;
import com.fentenor.pupu.manager.job.ApiJob;
import com.fentenor.pupu.event.PUEventFailed;
import com.fentenor.pupu.model.PUTransaction;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class PUStonesFragment extends BaseFragment {

    /**
     * Refilled wholesale on each response rather than appended to.
     */
    List<PUTransaction> transactions = new ArrayList<PUTransaction>();

    @InjectView(R.id.idSwipeRefreshLayout)
    SwipeRefreshLayout stoneSwipe;
    @InjectView(R.id.idConversationListView)
    StickyListHeadersListView listView;

    /**
     * Set when a refresh request starts and cleared by either handler, so repeated pulls don't
     * queue duplicate loads.
     */
    boolean loading;
    StonesAdapter adapter;

    /**
     * Taken from the user's stars on every start, and 0 when the activity has no user.
     */
    int stoneCount;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_stones,
                container, false);
        ButterKnife.inject(this, view);
        stoneSwipe
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // A pull while a load is pending only shows the spinner; the running
                        // request's handler will stop it.
                        if (!loading) {
                            loading = true;
                            DataManager.getInstance().loadTransactions(0);
                        }
                    }
                });
        adapter = new StonesAdapter(this);
        listView.setAdapter(adapter);
        ((PUProfileActivity) getActivity()).showProgress(null);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        final PUProfileActivity activity = (PUProfileActivity) getActivity();
        stoneCount = activity.getUser() != null ? activity.getUser().stars : 0;
    }

    @Override
    public void onEventMainThread(PUEventFailed event) {
        super.onEventMainThread(event);
        // Only ApiJob failures end the refresh state here; other failed jobs leave the spinner and
        // flag unchanged.
        if (event.getJob() instanceof ApiJob) {
            if (stoneSwipe.isRefreshing()) {
                stoneSwipe.setRefreshing(false);
            }
            loading = false;
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    public void onEventMainThread(PUConversationResponse resp) {
        if (stoneSwipe.isRefreshing()) {
            stoneSwipe.setRefreshing(false);
        }
        loading = false;
        ((PUProfileActivity) getActivity()).hideProgress();
        // Clearing before adding replaces the old rows, so a response with null transactions
        // leaves the list empty.
        transactions.clear();
        if (resp.transactions != null)
            transactions.addAll(resp.transactions);
        adapter.notifyDataSetChanged();
    }
}
