/*
 * Presenter for the conversation list: it turns view actions and event-bus messages into service
 * requests and pushes the results back to the view. Requests go out through ServiceFacade. Answers
 * arrive later as ConversationListJob events on the main thread; these clear the loading flag and
 * then either replace or append the list. The view is fetched through the supplier each time it is
 * used, so it must exist by the time results arrive. The @Subscribe methods fire only while this
 * instance is registered on the event bus.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.fragment.app.Fragment;

import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.controller.message.ConversationListJob;
import com.fentenor.pupu.controller.message.ConversationPinJob;
import com.fentenor.pupu.data.coverage.CoverageRecord;
import com.fentenor.pupu.data.coverage.Unused;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.util.PUPushReceiver;
import com.fentenor.pupu.util.function.ValueSupplier;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ConversationListController implements ConversationListFragment.ConversationListPresenter {

    final Fragment fragment;
    final ValueSupplier<ConversationListFragment.ConversationListView> viewProvider;
    /**
     * Set when a fetch is queued and cleared when a result event arrives. The scroll listener
     * reads it so that no second page request is queued meanwhile.
     */
    private boolean loading;

    ConversationListController(Fragment fragment,
            ValueSupplier<ConversationListFragment.ConversationListView> viewProvider) {
        this.fragment = fragment;
        this.viewProvider = viewProvider;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    @Override
    public void loadMore(long lastId) {
        // Marked before enqueueing, so a scroll event during the request sees loading and does not
        // ask for the same page again.
        loading = true;
        ServiceFacade.getInstance().enqueueConversationFetch(lastId);
    }

    @Override
    public void getConversationList() {
        loading = true;
        ServiceFacade.getInstance().enqueueConversationList();
    }

    /**
     * This handler and the next two all reload the first page from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CoverageRecord msg) {
        getConversationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationPinJob.FlagSupplier info) {
        getConversationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Unused place) {
        getConversationList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListFragment.OpenConversationEvent event) {
        PUConversation conversation = event.getConversation();
        // A service call with the conversation's sid is queued before the conversation screen
        // opens.
        ServiceFacade.getInstance().enqueueMessageConversation(conversation.sid);
        ConversationNavigator.open(fragment, conversation);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListFragment.ConversationMenuEvent event) {
        viewProvider.get().showConversationMenu(event.getConversation());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListFragment.LoadMoreEvent loadMore) {
        loadMore(loadMore.getLastId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListJob.PagedConversationList event) {
        // A full-page result resets the shared unread counter in the push receiver to 0.
        PUPushReceiver.unreadCount = 0;
        loading = false;
        // Only full-page results end the pull-to-refresh spinner; the append handler below leaves
        // it alone.
        viewProvider.get().stopRefreshing();
        List<PUConversation> conversationList = event.getConversationList();
        viewProvider.get().setConversations(conversationList, event.hasNext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListJob.ConversationListRefresh msg) {
        loading = false;
        // This event adds its page after the current rows instead of replacing them.
        viewProvider.get().appendConversations(msg.getConversationList(), msg.hasNext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConversationListFragment.ConversationsChangedEvent event) {
        // Removing the sticky event first keeps it from being delivered again on the next
        // registration, which would trigger another reload.
        ServiceFacade.eventBus().removeStickyEvent(event);
        getConversationList();
    }
}
