/*
 * Hosts the conversation list screen and defines the parts the other files share: the view and
 * presenter contracts, the item types, the adapter and the paging scroll listener. onCreate builds
 * the presenter with a supplier that reads the view field, which onCreateView fills in later. It
 * also ties event-bus registration to the start and stop of the lifecycle. onViewCreated then asks
 * for the first page. Rows post open and menu events when tapped; the presenter handles these and
 * sends pages back through ConversationListView to the adapter.
 */
package com.fentenor.pupu.ui.pack.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ItemCardLayoutBinding;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.ui.base.BaseFragment;
import com.fentenor.pupu.util.SimpleLifecycleObserver;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.function.ValueSupplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Conversation list
 */
public class ConversationListFragment extends BaseFragment {

    /**
     * Set in onCreateView; the presenter reads it through a lambda, so the field is null until
     * then.
     */
    private ConversationListView view;
    private ConversationListPresenter presenter;

    public static ConversationListFragment newInstance() {
        return new ConversationListFragment();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time a view is created, so a recreated view starts with a fresh first page.
        presenter.getConversationList();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one ConversationNavigator uses to open a conversation. The list
        // reloads only when that screen returns OK.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.getConversationList();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lambda reads the field when called, not when built, so the presenter gets the view
        // once onCreateView has set it.
        presenter = ConversationPresenterFactory.create(this, () -> view);
        // Registering on start and unregistering on stop means result events posted while the
        // screen is stopped do not reach this presenter.
        getLifecycle().addObserver(SimpleLifecycleObserver.builder()
                .setStartAction(() -> ServiceFacade.eventBus().register(presenter))
                .setStopAction(() -> ServiceFacade.eventBus().unregister(presenter))
                .build());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Depends on onCreate having already built the presenter, which the view wires into its
        // refresh and paging callbacks.
        view = ConversationListViewFactory.create(inflater.getContext(), presenter);
        return view.getView();
    }

    /**
     * Dummy event to notify the list should be re-fetched
     */
    public static class ConversationsChangedEvent {

        /**
         * Private constructor, so instances come only from create().
         */
        private ConversationsChangedEvent() {
        }

        public static ConversationsChangedEvent create() {
            return new ConversationsChangedEvent();
        }
    }

    /**
     * Requests the next page when the last attached child is the loading row, more data exists,
     * and no request is running.
     */
    static class LoadMoreScrollListener extends RecyclerView.OnScrollListener {

        private final Runnable onLoadMore;
        private final ValueSupplier<Boolean> hasMore;
        private final ValueSupplier<Boolean> loading;
        private final ValueFunction<Integer, Boolean> isLoadingItemPosition;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int childCount = recyclerView.getChildCount();
            // With no attached children there is no last row to check.
            if (childCount > 0) {
                // The highest-index attached child is taken as the bottom row, so the check passes
                // once the loading row scrolls into view.
                View childAt = recyclerView.getChildAt(childCount - 1);
                int childAdapterPosition = recyclerView.getChildAdapterPosition(childAt);
                // Checked on every scroll event. Because loading stays true until the presenter
                // gets a result, the call is not repeated while the loading row stays visible.
                if (hasMore.get() && !loading.get() && isLoadingItemPosition
                        .apply(childAdapterPosition)) {
                    onLoadMore.run();
                }
            }
        }

        LoadMoreScrollListener(ValueSupplier<Boolean> hasMore,
                ValueSupplier<Boolean> loading,
                ValueFunction<Integer, Boolean> isLoadingItemPosition, Runnable onLoadMore) {
            this.hasMore = hasMore;
            this.loading = loading;
            this.isLoadingItemPosition = isLoadingItemPosition;
            this.onLoadMore = onLoadMore;
        }
    }

    /**
     * Placeholder row appended after a page when more data exists; bind leaves the inflated
     * loading layout as it is.
     */
    static class LoadingItem implements ListItem {

        @Override
        public int getViewType() {
            return ConversationItems.TYPE_LOADING;
        }

        @Override
        public void bind(View itemView) {

        }
    }

    static class ConversationItem implements ListItem {

        private final PUConversation conversation;

        ConversationItem(PUConversation conversation) {
            this.conversation = conversation;
        }

        @Override
        public void bind(View itemView) {
            // Gets the generated binding for the row view; requireNonNull fails at once if the
            // layout has none.
            ItemCardLayoutBinding binding = (ItemCardLayoutBinding) DataBindingUtil.bind(itemView);
            Objects.requireNonNull(binding);
            binding.coverImage.setImageWithNoAlpha(conversation.getDisplayCover(itemView.getContext()));
            binding.subtitleText.setText(conversation.getTitle());
            binding.footerText.setText(conversation.getTimeAgo(itemView.getContext()));

            binding.titleText.setText(conversation.lastMessage);
            // System conversations get a yellow subtitle; all others get white.
            binding.subtitleText.setTextColor(conversation.isSystem() ? itemView.getResources()
                    .getColor(R.color.default_yellow) : itemView.getResources()
                    .getColor(R.color.white));
            // dividerView is shown only while the unread count is above 0.
            UiUtils.setVisibleOrGone(binding.dividerView, conversation.unreadMessages > 0);
            itemView.setOnClickListener(v -> {
                // Hidden at once on tap, before the event is posted and the presenter opens the
                // conversation.
                UiUtils.setVisibleOrGone(binding.dividerView, false);
                ServiceFacade.eventBus().post(OpenConversationEventFactory.create(conversation));
            });

            itemView.setOnLongClickListener(v -> {
                ServiceFacade.eventBus().post(ConversationMenuEventFactory.create(conversation));
                // Returning true consumes the long press, so the click listener does not also
                // fire.
                return true;
            });
        }

        @Override
        public int getViewType() {
            return ConversationItems.TYPE_MESSAGE;
        }
    }

    /**
     * Holds the conversation rows, plus at most one loading row at the end. It also holds the
     * paging flag and the cached last pinned index that the scroll listener and decorations read.
     */
    static class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final List<ListItem> items = new ArrayList<>();

        /**
         * Set from each page result; the scroll listener reads it to decide whether to ask for
         * more.
         */
        boolean hasMore;
        // the index of the last pinned conversation
        private int lastPinnedIndex = -1;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(ConversationItems.layoutForViewType(viewType), parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item at that position fills the row itself, so each item type decides its own
            // binding.
            items.get(holder.getAdapterPosition()).bind(holder.itemView);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).getViewType();
        }

        /**
         * Rebuilds the list instead of inserting into it: it keeps the existing conversation rows,
         * drops the old loading row, adds the new page, and re-adds a loading row if more remain.
         * Example: 20 rows plus loading, then a page of 20 with hasMore false, gives 40 rows and
         * no loading row.
         */
        void appendConversations(List<PUConversation> conversationList, boolean hasMore) {
            this.hasMore = hasMore;

            List<ConversationItem> current = ConversationItems.filterConversationItems(items);
            items.clear();
            items.addAll(current);
            items.addAll(ConversationItems.toConversationItems(conversationList));

            if (hasMore) {
                items.add(ConversationItems.createLoadingItem());
            }
            // Recomputed after every change so isLastPinnedPosition matches the new rows before
            // the redraw.
            updateLastPinnedIndex();
            notifyDataSetChanged();
        }

        /**
         * Sid of the last conversation row, used as the cursor for the next page; it is 0 when
         * there are no conversation rows.
         */
        final long getLastConversationId() {
            List<ConversationItem> items = ConversationItems.filterConversationItems(this.items);
            if (items.isEmpty()) {
                return 0;
            }
            return items.get(items.size() - 1).conversation.sid;
        }

        /**
         * Finds the first unpinned conversation with a linear scan on each call; the section
         * decoration uses it to place the second header.
         */
        boolean isFirstNormalPosition(int position) {
            if (items.isEmpty()) {
                return false;
            }

            int firstNormalPosition = -1;
            for (int i = 0; i < items.size(); i++) {
                ListItem item = items.get(i);
                if (item instanceof ConversationItem
                        && !((ConversationItem) item).conversation.isTop()) {
                    firstNormalPosition = i;
                    break;
                }
            }
            return firstNormalPosition == position;
        }

        /**
         * Same scan, but for the first pinned conversation, which gets the first header.
         */
        boolean isFirstPinnedPosition(int position) {
            if (items.isEmpty()) {
                return false;
            }

            int firstPinnedPosition = -1;
            for (int i = 0; i < items.size(); i++) {
                ListItem item = items.get(i);
                if (item instanceof ConversationItem
                        && ((ConversationItem) item).conversation.isTop()) {
                    firstPinnedPosition = i;
                    break;
                }
            }
            return firstPinnedPosition == position;
        }

        boolean isLastPosition(int position) {
            // When more pages exist, the last row is the loading row, not a conversation.
            return !items.isEmpty() && position == items.size() - 1;
        }

        boolean isLastPinnedPosition(int position) {
            // Compares against the cached index, which is -1 when no row is pinned.
            return position == lastPinnedIndex;
        }

        /**
         * Returns at the first loading item found; since there is at most one, this tells whether
         * position is that row.
         */
        boolean isLoadingPosition(int position) {
            for (int i = 0; i < items.size(); i++) {
                ListItem item = items.get(i);
                if (item instanceof LoadingItem) {
                    return position == i;
                }
            }
            return false;
        }

        boolean isConversationPosition(int position) {
            // Only the empty list is guarded, so position must be within 0 to size minus 1.
            return !items.isEmpty() && items.get(position) instanceof ConversationItem;
        }

        private void updateLastPinnedIndex() {
            // Keeps the last match, e.g. pinned rows at 0, 1 and 2 give 2.
            lastPinnedIndex = -1;
            int length = items.size();
            for (int i = 0; i < length; i++) {
                ListItem item = items.get(i);
                if (item instanceof ConversationItem
                        && ((ConversationItem) item).conversation.isTop()) {
                    lastPinnedIndex = i;
                }
            }
        }

        /**
         * Full replacement for a first page or a refresh; rows appear in the order given, with the
         * loading row last when hasMore is true.
         */
        void replaceConversations(List<PUConversation> conversationList, boolean hasMore) {
            this.hasMore = hasMore;

            items.clear();
            items.addAll(ConversationItems.toConversationItems(conversationList));
            if (hasMore) {
                items.add(ConversationItems.createLoadingItem());
            }
            updateLastPinnedIndex();
            notifyDataSetChanged();
        }
    }

    /**
     * Presenter
     */
    interface ConversationListPresenter extends ConversationListActions {
    }

    /**
     * Actions available for the view
     */
    interface ConversationListActions {

        /**
         * Read by the scroll listener to hold back page requests while one is pending.
         */
        boolean isLoading();

        /**
         * Loading next page of conversation list, from the given last item
         *
         * @param lastId id of the last item in this page
         */
        void loadMore(long lastId);

        /**
         * Getting conversation lists
         */
        void getConversationList();
    }

    /**
     * View Interface
     */
    interface ConversationListView {

        /**
         * Root view that the fragment returns from onCreateView.
         */
        View getView();

        /**
         * Display conversations
         *
         * @param conversationList conversation list
         * @param hasMore has more items to show
         */
        void setConversations(List<PUConversation> conversationList, boolean hasMore);

        /**
         * Appending conversation to the existing list
         *
         * @param conversationList conversation list
         * @param hasMore has more items to show
         */
        void appendConversations(List<PUConversation> conversationList, boolean hasMore);

        /**
         * show context menu for conversation
         *
         * @param conversation conversation
         */
        void showConversationMenu(PUConversation conversation);

        /**
         * Halt the refreshing animation
         */
        void stopRefreshing();
    }

    /**
     * a discriminator type which can be viewed by binding a view
     */
    interface ListItem {

        /**
         * View type of this item
         *
         * @return return the view type for the items
         */
        int getViewType();

        /**
         * Set the display to the view
         *
         * @param itemView the view to hold the display of this item
         */
        void bind(View itemView);
    }

    /**
     * Requests the next page after the given id
     */
    interface LoadMoreEvent {

        /**
         * Cursor passed on to loadMore.
         */
        long getLastId();
    }

    /**
     * Should show context menu
     */
    interface ConversationMenuEvent {

        PUConversation getConversation();
    }

    /**
     * The user clicks a conversation
     */
    interface OpenConversationEvent {

        /**
         * Built as a lambda by OpenConversationEventFactory.
         */
        PUConversation getConversation();
    }
}
