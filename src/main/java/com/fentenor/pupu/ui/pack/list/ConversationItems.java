/*
 * Maps view types to row layouts and converts between model lists and adapter items.
 * toConversationItems wraps each PUConversation in a ConversationItem in input order.
 * filterConversationItems keeps only conversation entries from a mixed item list and drops the
 * loading row; the adapter uses it when it rebuilds a list or reads the paging cursor. Both run an
 * RxJava Observable synchronously, with blockingGet on the calling thread.
 */
package com.fentenor.pupu.ui.pack.list;

import androidx.annotation.NonNull;

import com.fentenor.pupu.R;
import com.fentenor.pupu.model.PUConversation;

import io.reactivex.rxjava3.core.Observable;

import java.util.Collections;
import java.util.List;

/**
 * View types definition and converters
 */
public final class ConversationItems {

    /**
     * Creates a loading item
     *
     * @return loading item
     */
    @NonNull
    public static ConversationListFragment.ListItem createLoadingItem() {
        return new ConversationListFragment.LoadingItem();
    }

    /**
     * View type for loading
     */
    public static final int TYPE_LOADING = 2;

    /**
     * View type for conversations
     */
    public static final int TYPE_MESSAGE = 1;

    @NonNull
    public static List<ConversationListFragment.ConversationItem> toConversationItems(
            List<PUConversation> conversationList) {
        // Empty input returns Collections.emptyList(), which is immutable, so callers must not
        // modify the result.
        if (conversationList.isEmpty()) {
            return Collections.emptyList();
        }

        final Observable<PUConversation> conversationStream = Observable.fromIterable(conversationList);

        return conversationStream.map(ConversationListFragment.ConversationItem::new).toList().blockingGet();
    }

    public static List<ConversationListFragment.ConversationItem> filterConversationItems(
            List<ConversationListFragment.ListItem> listItems) {

        final Observable<ConversationListFragment.ListItem> listStream =
                Observable.fromIterable(listItems);

        // Selects by view type, not by class, so any item that reports TYPE_MESSAGE is cast. If
        // the stream fails, the fallback returns an empty list instead of throwing.
        return listStream.filter(item -> item.getViewType() == TYPE_MESSAGE).
                map(item -> (ConversationListFragment.ConversationItem) item).
                toList().
                onErrorReturnItem(Collections.emptyList()).blockingGet();
    }

    /**
     * Find the related layout for viewtype
     *
     * @param viewType required layout view type
     * @return related layout resource id
     */
    public static int layoutForViewType(int viewType) {
        // Any view type other than TYPE_LOADING falls through to the conversation row layout.
        switch (viewType) {
            case TYPE_LOADING:
                return R.layout.binder_conversation_reply_loading;
            case TYPE_MESSAGE:
            default:
                return R.layout.binder_conversation_reply;
        }
    }
}
