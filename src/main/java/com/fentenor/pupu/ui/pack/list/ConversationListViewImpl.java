/*
 * Implements the view contract over the adapter and refresh layout that the factory built. List
 * updates go straight to the adapter. The long-press menu sends pin or archive requests for the
 * conversation's sid to ServiceFacade.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUConversation;

import java.util.List;

final class ConversationListViewImpl implements ConversationListFragment.ConversationListView {

    final Context context;
    final ConversationListFragment.ConversationAdapter adapter;
    final SwipeRefreshLayout refreshLayout;

    ConversationListViewImpl(ConversationListFragment.ConversationAdapter adapter, Context context,
            SwipeRefreshLayout refreshLayout) {
        this.adapter = adapter;
        this.context = context;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public View getView() {
        // The refresh layout is the root, with the RecyclerView inside it.
        return refreshLayout;
    }

    @Override
    public void setConversations(List<PUConversation> conversationList, boolean hasMore) {
        adapter.replaceConversations(conversationList, hasMore);
    }

    @Override
    public void appendConversations(List<PUConversation> conversationList, boolean hasMore) {
        adapter.appendConversations(conversationList, hasMore);
    }

    @Override
    public void showConversationMenu(final PUConversation conversation) {
        // True means the conversation is not pinned now, so the first option pins it; false means
        // the first option unpins it. The same value is sent with the request.
        boolean pinnedState = !conversation.isTop();
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setItems(
                new String[]{pinnedState ? context.getString(R.string.dialog_top)
                        : context.getString(R.string.dialog_top_cancle),
                        context.getString(R.string.dialog_delete)},
                (dialogInterface, i) -> {
                    // Indices follow the array order: 0 is the pin toggle, 1 is the delete option,
                    // which archives.
                    switch (i) {
                        case 0:
                            ServiceFacade.getInstance()
                                    .enqueueMessageFlag(conversation.sid, pinnedState);
                            break;
                        case 1:
                            ServiceFacade.getInstance().enqueueMessageArchive(conversation.sid);
                            break;
                        default:
                            break;
                    }
                });
        dialog.show();
    }

    @Override
    public void stopRefreshing() {
        refreshLayout.setRefreshing(false);
    }
}
