/*
 * Shows the home entrance screen: a horizontal tab bar over one vertical card list that holds
 * every tab's items end to end, in tab order. The tab list comes from AnnouncementListResult.
 * Per-tab card results arrive as bus events and pass through bindTabCards, which stores them on
 * the tab and rebuilds the whole card list. selectTab is reached from taps, from settled user
 * scrolls of either list and after each rebuild, and through the shared selectedTab it keeps both
 * lists, the divider gradient and the posted color in step. Sids of deleted cards are kept as a
 * comma-separated preference and filtered out of loads.
 */
package com.fentenor.pupu.ui.home.entrance;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.binder.card.PostBinder;
import com.fentenor.pupu.binder.card.SalonBinder;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.binder.action.ExploreAction;
import com.fentenor.pupu.code.Registry;
import com.fentenor.pupu.api.AnnouncementLoader;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.m0.cards.CardListTask;
import com.fentenor.pupu.home.cards.FetchEntranceCardsTask;
import com.fentenor.pupu.home.cards.FetchHomeStatusTask;
import com.fentenor.pupu.home.cards.HomeCardsLoadTask;
import com.fentenor.pupu.m0.packages.EntranceTask;
import com.fentenor.pupu.m0.packages.LoadHomeEntranceTask;
import com.fentenor.pupu.m0.packages.SalonContent;
import com.fentenor.pupu.cardtab.TabBriefCard;
import com.fentenor.pupu.cardtab.TabCardInfo;
import com.fentenor.pupu.cardtab.TabDataCard;
import com.fentenor.pupu.data.EventFailed;
import com.fentenor.pupu.databinding.DividerListBinding;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.BigLoadingCard;
import com.fentenor.pupu.model.card.custom.CardListEmptyCard;
import com.fentenor.pupu.model.card.custom.ExploreCard;
import com.fentenor.pupu.model.card.custom.LoadingCard;
import com.fentenor.pupu.re.cardList.event.EventCardListActivity;
import com.fentenor.pupu.ui.account.PremiumGuideActivity;
import com.fentenor.pupu.ui.base.PageFragment;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.detail.ExploreCommonCardDetailActivity;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.ui.home.OldUserLetterActivity;
import com.fentenor.pupu.ui.pack.SalonEventActivity;
import com.fentenor.pupu.util.ColorEvaluator;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeEntranceFragment extends PageFragment {
    /**
     * Preference key for the comma-separated sids that removeDeletedCards filters out and
     * clearDeletedCardTags deletes.
     */
    private static final String KEY_DELETE_CARD_TAG = "keydeleteCardTag";

    /**
     * Built in setupPagerScroll. Its list transformer converts each tab's raw items, and its
     * center position drives currentTabIndex.
     */
    private CardListBuilder.CardListController<? super Object> paginator;
    /**
     * The card list's own adapter, holding the concatenation of all tabs' items that
     * refreshTabContents writes.
     */
    private ModelAdapter<? super Object> cardAdapter;

    /**
     * Set by startInitialLoad so that the next HomeCardsLoadedEvent first shows a short preview;
     * the handler then clears it.
     */
    private boolean firstLoadPending;
    /**
     * Makes the premium-guide check in onResume run once per fragment instance rather than on
     * every resume.
     */
    private boolean premiumChecked;
    private DividerListBinding binding;
    /**
     * An explore flag kept from its event until the next tab list arrives, then applied once and
     * cleared.
     */
    private FetchHomeStatusTask.ExploreFlagSupplier pendingTagEvent;

    /**
     * Empty until the first tab list arrives. An index here is both a tab-bar position and the
     * place of that tab's segment in the card list.
     */
    private List<TabItem> tabs = Collections.emptyList();

    /**
     * -1 means nothing is selected yet, and selectTab then jumps to the tab instead of animating.
     */
    private int selectedTab = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AnnouncementLoader.AnnouncementListResult event) {
        // With no scheduler the chain runs synchronously on the main thread, so tabs is replaced
        // before the pending explore flag below is checked.
        Observable.fromIterable(event.getList())
                .map(tab -> EntranceTabMapper.createTab(this, tab))
                .toList()
                .doOnSuccess(list -> {
                    tabs = list;
                    // A selected tab past the new list's end is no longer there to reselect.
                    if (selectedTab >= list.size()) {
                        selectedTab = -1;
                    }
                    binding.secondListView.getAdapter().notifyDataSetChanged();
                    refreshTabContents();
                    // Index 1 is selected after every new list. If selectedTab was kept, this is
                    // an animated change that starts from that tab's color.
                    selectTab(1);
                })
                .subscribe();
        // Applied only after the new tabs exist, so that findExploreTab can find the explore tab:
        // an explored flag starts its first load, and otherwise an entrance toggle with false is
        // queued for it.
        if (pendingTagEvent == null) {
            return;
        }
        if (pendingTagEvent.isExplored()) {
            startInitialLoad();
        } else {
            ServiceFacade.getInstance().enqueueEntranceToggle(findExploreTab(), false);
        }
        pendingTagEvent = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results of every request code are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Code 2 is the explore detail screen started from a card click. Rebinding the explore
        // tab's items sends them through removeDeletedCards again, because ExploreTab.getItems
        // filters on every call, and null entries are dropped.
        if (requestCode == 2) {
            Observable.fromIterable(findExploreTab().getItems())
                    .filter(ObjectUtil::isNotNull)
                    .toList()
                    .doOnSuccess(items -> bindTabCards(findExploreTab(), items))
                    .subscribe();
        }
        // Any RESULT_OK, whatever the request code, reads a card sid from the returned intent and
        // scrolls the card list to the first BaseCard with that sid. With no match the list stays
        // where it is.
        CommonCardDetailActivity.CardDetailParams params
                = CommonCardDetailActivity.CardDetailParams.fromIntent(data);
        long cardId = params.getCardId();

        List<?> models = cardAdapter.getModels();
        int size = models.size();
        for (int i = 0; i < size; i++) {
            Object card = models.get(i);
            if (card instanceof BaseCard && ((BaseCard) card).getSid() == cardId) {
                binding.listView.scrollToPosition(i);
                break;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // setupPagerScroll creates paginator and cardAdapter, which every bindTabCards and
        // refreshTabContents call needs, so the view must exist before card events are handled.
        View view = inflater.inflate(R.layout.fragment_home_entrance, null);
        binding = DataBindingUtil.bind(view);
        setupTabBar(binding.secondListView);
        setupPagerScroll(binding.listView);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchHomeStatusTask.ExploreFlagSupplier tagFlag) {
        // Kept for the AnnouncementListResult handler instead of being acted on here.
        pendingTagEvent = tagFlag;
        ServiceFacade.getInstance().enqueueLatestFetch();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchHomeStatusTask.DialogInfoSupplier dialog) {
        // Math.random() is in [0, 1), so the dialogs appear after 1000 to just under 2000 ms,
        // shown in list order.
        UiUtils.runDelayed((int)(Math.random() * 1000 + 1000), () -> {
            for (FetchHomeStatusTask.DialogInfo dialogInfo : dialog.get()) {
                dialogInfo.show(getActivity());
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeCardsLoadTask.HomeCardsLoadedEvent loaded) {
        Context context = requireContext();
        // A refresh forgets every recorded deletion. Any other load has its deleted cards removed
        // from the event's own list, in place.
        if (loaded.isRefresh()) {
            clearDeletedCardTags(context);
        } else {
            removeDeletedCards(context, loaded.getCards());
        }
        setLoadingVisible(false);
        List<Object> cards = new ArrayList<>(loaded.getCards());
        // Exactly one trailer follows the cards: an ExploreCard carrying the count when the count
        // is positive, and an empty-list card otherwise. With 10 cards and a count of 10 the list
        // holds 11 entries.
        if (loaded.getCount() > 0) {
            cards.add(ExploreCard.create(loaded.getCount()));
        } else {
            cards.add(new CardListEmptyCard());
        }
        // The first load after startInitialLoad puts a preview of up to four entries straight on
        // the adapter. bindTabCards then replaces the adapter's models with all tabs' items.
        if (firstLoadPending) {
            // At most four entries (three cards plus the trailer).
            cardAdapter.setNewItems(cards.subList(0, Math.min(4, cards.size())));
            firstLoadPending = false;
        }
        bindTabCards(loaded.getListener(), cards);

        SharedPreferences prefer = PreferenceHelper.getDefaultPreferences(getActivity());
        // The letter is offered once, because the flag is written false before the timer starts
        // and a later load cannot schedule it again.
        if (ServiceHolder.getAccount().isOldUser()
        && prefer.getBoolean("KEY_NEED_SHOW_OLD_USER_LETTER", true)) {
            prefer.edit().putBoolean("KEY_NEED_SHOW_OLD_USER_LETTER", false).apply();
            // Waits 1000 to just under 3000 ms on a new thread, then opens the letter on the main
            // thread.
            Observable.timer((long)(Math.random() * 2000 + 1000), TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    // A home left in the meantime opens nothing.
                    .filter(tick -> isAdded())
                    .doOnNext(tick -> startActivity(IntentUtil.newIntent(requireContext(),
                            OldUserLetterActivity.class)))
                    .subscribe();
        }
    }

    /**
     * This handler and the next two bind a load result to the tab object carried by the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchEntranceCardsTask.EntranceCardsView view) {
        bindTabCards(view.getTab(), view.getItems());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoadHomeEntranceTask.HomeEntranceResult result) {
        bindTabCards(result.getFragmentData(), result.getEntrances());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EntranceTask.EntranceContent event) {
        bindTabCards(event.getListener(), event.getResources());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(EventFailed event) {
        super.onEvent(event);
        // Clearing every tab's refreshing flag lets the idle-scroll check in setupPagerScroll try
        // an unloaded tab again.
        for (TabItem tab : tabs) {
            tab.setRefreshing(false);
        }
    }

    private void setIndicatorBackground(Drawable background) {
        // Tabs whose style has no mapped drawable pass null here, which clears the background.
        binding.bottomView.setBackground(background);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SalonBinder.SalonSource source) {
        // Opens the salon screen for the section id reached through the clicked item's tab
        // binding.
        Intent intent = SalonEventActivity.newIntent(requireContext(),
                source.getItem().getTabBinding().getData().getSection().getSectionId());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PostBinder.PostSource event) {
        EventCardListActivity.IntentParams params
                = EventCardListActivity.IntentParams.of(event.getItem().getTabBinding().getData().getRelatePgId());
        startActivity(EventCardListActivity.createIntent(requireContext(), params));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExploreAction reloadEvent) {
        // The explore tab shows a single big loading card until the results of startInitialLoad
        // rebind it.
        bindTabCards(findExploreTab(), Collections.singletonList(new BigLoadingCard()));
        startInitialLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardClickedEvent clickedEvent) {
        // The one-element array lets the lambda write the flag. When several tabs hold the card,
        // the flag ends up describing the last of them in tabs order. With no matching tab the
        // card list is empty and the flag stays false.
        final boolean[] explore = {false};
        // Collects the BaseCards of every tab that holds the clicked card. Special categories and
        // calendar cards are left out. The detail screen gets the clicked sid together with that
        // list.
        Observable.fromIterable(tabs)
                .filter(tabItem -> {
                    for (Object item : tabItem.getItems()) {
                        if (item != null && item.equals(clickedEvent.getCard())) {
                            return true;
                        }
                    }
                    return false;
                })
                .doOnNext(tab -> explore[0] = tab == findExploreTab())
                .map(TabItem::getItems)
                .flatMap(Observable::fromIterable)
                .filter(BaseCard.class::isInstance)
                .map(BaseCard.class::cast)
                .filter(card -> !card.isSpecialCat())
                .filter(card -> card.getCardCat() != BaseCard.CARD_CAT_CALENDAR)
                .toList()
                .map(cards -> {
                    Intent intent = IntentUtil.newIntent(
                            getActivity(),
                            explore[0] ? ExploreCommonCardDetailActivity.class
                                    : CommonCardDetailActivity.class
                    );
                    CommonCardDetailActivity.CardDetailParams params
                            = CommonCardDetailActivity.CardDetailParams.ofCards(
                            clickedEvent.getCard().getSid(),
                            new ArrayList<>(cards)
                    );
                    ObjectUtil.also(intent, params::putInto);
                    return intent;
                })
                .doOnSuccess(intent -> startActivityForResult(intent, explore[0] ? 2 : 1))
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCardListActivity.ToEventListEvent event) {
        EventCardListActivity.IntentParams params =
                EventCardListActivity.IntentParams.of(event.eventId());
        // Opens the event card list for the event id the event carries.
        startActivity(EventCardListActivity.createIntent(getActivity(), params));
    }

    private void startInitialLoad() {
        // Shows the loading view, asks for the explore tab's content and arms the preview for the
        // next HomeCardsLoadedEvent.
        setLoadingVisible(true);
        ServiceFacade.getInstance().enqueueEntranceToggle(findExploreTab(), true);
        firstLoadPending = true;
    }

    /**
     * The gradient has the color at both edges and the same RGB with zero alpha at the two middle
     * stops. For 0xFF3366CC the stops are 0xFF3366CC, 0x003366CC, 0x003366CC and 0xFF3366CC.
     */
    private void setBackgroundColor(int color) {
        int other = color & 0x00ffffff; // remove alpha
        int[] list = {color, other, other, color};
        binding.dividerView.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, list));
    }

    private void setLoadingVisible(boolean visible) {
        // emptyView serves as the loading indicator, and GONE also frees its space.
        binding.emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void updateTabTextColors(int tabSelected) {
        // Posted to the next frame, which may come before the tab bar lays out. Only the attached
        // children are recolored, each using the tab at its adapter position.
        binding.secondListView.postOnAnimation(() -> {
            for (int i = 0; i < binding.secondListView.getChildCount(); i++) {
                TextView tab = (TextView) binding.secondListView.getChildAt(i);
                int position = binding.secondListView.getChildAdapterPosition(tab);
                // A child whose tab was just replaced has no position until the next layout.
                if (position == RecyclerView.NO_POSITION) {
                    continue;
                }
                // ExploreTab returns 0xFF333333 only when index 1 is selected; every other tab
                // stays white.
                tab.setTextColor(tabs.get(position).getTextColor(tabSelected));
            }
        });
    }

    final void bindTabCards(TabItem tab, List<?> items) {
        // The transformer's result is cast back to a list. Marking the tab loaded and not
        // refreshing stops the idle-scroll reload for it, and the rebuild then updates the card
        // list.
        tab.setItems((List<?>) paginator.getListTransformer().apply(items));
        tab.markLoaded();
        tab.setRefreshing(false);
        refreshTabContents();
    }

    private void refreshTabContents() {
        // Captured before the rebuild and reselected afterwards, because a tab's new item count
        // moves the start offset of every later tab in the card list.
        int tab = selectedTab;
        Observable.fromIterable(tabs)
                .flatMap(t -> Observable.fromIterable(t.getItems()))
                .toList()
                .doOnSuccess(list -> {
                    cardAdapter.replaceModels(list);
                    cardAdapter.notifyDataSetChanged();
                })
                .subscribe();
        if (tab >= 0) {
            selectTab(tab);
        }
    }

    private void setupTabBar(RecyclerView tabBar) {
        // The snap helper settles one tab in the bar's center.
        new LinearSnapHelper().attachToRecyclerView(tabBar);
        UiUtils
                .onLayoutOnce(tabBar)
                .doOnSuccess(v -> {
                    // Padding of a third on each side lets the first and last tabs reach the
                    // center slot. With a 1080 px bar the tabs are 360 px wide and the padding is
                    // 360 px.
                    int padding = v.getWidth() / 3;
                    v.setPadding(padding, 0, padding, 0);
                    v.setClipToPadding(false);
                    v.smoothScrollToPosition(0);
                })
                .subscribe();
        tabBar.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Each tab is forced to a third of the bar's width, so three tabs fit and the
                // middle one sits in the center slot.
                params.width = parent.getWidth() / 3;
            }
        });
        tabBar.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabBar.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
                return tabs.size();
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position_) {
                // The position is read from the holder and captured by the click listener, which
                // selects that tab.
                final int position = holder.getAdapterPosition();
                TextView tv = (TextView) holder.itemView;
                tv.setText(tabs.get(position).getName());
                tv.setOnClickListener(t -> selectTab(position));
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
                View vRoot = UiUtils.inflateLayoutFull(parent.getContext(), R.layout.binder_tab, parent, false);
                return new RecyclerView.ViewHolder(vRoot) {
                };
            }
        });
        // After a user scroll of the bar settles, the tab under its center point becomes selected.
        tabBar.addOnScrollListener(new ScrollSettleListener(rv -> selectTab(rv.getChildAdapterPosition(
                rv.findChildViewUnder(rv.getWidth() / 2, rv.getHeight() / 2)))));
    }

    private void selectTab(int index) {
        // Reloads the tab when its last recorded refresh is more than a minute old.
        TabItem tab = tabs.get(index);
        tab.refreshIfStale();
        setIndicatorBackground(tab.getBackground());
        int color = tab.getColor();

        // The first selection jumps both lists to the tab and sets the color at once.
        if (selectedTab < 0) {
            binding.secondListView.scrollToPosition(index);
            binding.listView.scrollToPosition(tabStartOffset(index));
            setBackgroundColor(color);
            postTabColor(color);
        } else {
            binding.secondListView.smoothScrollToPosition(index);
            // The card list moves only when its center card lies outside the chosen tab, so a
            // selection caused by scrolling the cards does not pull the list back to the tab's
            // start.
            if (currentTabIndex() != index) {
                binding.listView.smoothScrollToPosition(tabStartOffset(index));
            }
            // selectedTab still holds the previous tab here, because it is only updated at the end
            // of this method.
            int startColor = tabs.get(selectedTab).getColor();

            ColorEvaluator evaluator = ColorEvaluator.getInstance();

            // Over 500 ms, each frame blends the old and new colors, repaints the divider and
            // posts the blend.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(500);
            animator.addUpdateListener(animation -> {
                float ratio = (float) animation.getAnimatedValue();
                int targetColor = evaluator.evaluate(ratio, startColor, color);
                setBackgroundColor(targetColor);
                postTabColor(targetColor);
            });
            animator.start();
        }
        updateTabTextColors(index);
        selectedTab = index;
    }

    private void postTabColor(int targetColor) {
        // HomeActivityDelegate receives this ColorSource and passes the color on to the home view.
        ServiceFacade.eventBus().post(EntranceColors.colorSource(targetColor));
    }

    private int currentTabIndex() {
        // Walks the running total of item counts until it exceeds the center position. With counts
        // [3, 5, 2] and center 6 the totals are 3 and then 8, so tab 1 is returned; the position
        // must lie within the total count.
        int position = paginator.getCenterPosition();
        int offset = 0;
        int i = 0;

        while (true) {
            offset += tabs.get(i).getItemCount();
            if (position < offset) {
                return i;
            }
            i++;
        }
    }

    private int tabStartOffset(int index) {
        // Sums the item counts of all earlier tabs: with counts [3, 5, 2], index 2 starts at 8 and
        // index 0 at 0.
        int offset = 0;
        for (int i = 0; i != index; i++) {
            offset += tabs.get(i).getItemCount();
        }
        return offset;
    }

    private TabItem findExploreTab() {
        // Returns the first ExploreTab, or null when tabs holds none, as before any tab list
        // arrives.
        for (TabItem tab : tabs) {
            if (tab instanceof HomeEntranceFragment.ExploreTab) {
                return tab;
            }
        }
        return null;
    }

    private void setupPagerScroll(RecyclerView listView) {
        // Builds the card list and its adapter on listView; the adapter is then read back from the
        // view and cast.
        paginator = CardListBuilder.buildCardList(
                listView,
                Registry.getInstance(),
                BinderRegistry.rootSelector(),
                PublishSubject.create(),
                Object::equals,
                null
        );
        cardAdapter = (ModelAdapter<? super Object>) listView.getAdapter();
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                // When scrolling stops, an unloaded tab that is not refreshing starts one reload.
                // The refreshing flag blocks repeats until bindTabCards or a failure clears it.
                // Before the tabs arrive no tab is selected, and there is nothing to reload.
                if (state == RecyclerView.SCROLL_STATE_IDLE && selectedTab >= 0) {
                    TabItem tab = tabs.get(selectedTab);
                    if (!tab.isLoaded() && !tab.isRefreshing()) {
                        tab.setRefreshing(true);
                        tab.reload();
                    }
                }
            }
        });
        // After a user scroll of the cards settles, the tab that owns the center card becomes
        // selected.
        listView.addOnScrollListener(new ScrollSettleListener(rv -> selectTab(currentTabIndex())));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!premiumChecked) {
            premiumChecked = true;
            // When the guide is shown, its toolbar button opens it with request code 3 and no card
            // list is queued here; otherwise the card list is queued.
            if (ServiceHolder.getAccount().shouldShowPremiumGuide(requireContext())) {
                binding.toolbarBinding.getRoot().setVisibility(View.VISIBLE);
                binding.toolbarBinding.actionButton.setOnClickListener(view -> {
                    startActivityForResult(IntentUtil.newIntent(requireContext(), PremiumGuideActivity.class), 3);
                });
            } else {
                ServiceFacade.getInstance().enqueueCardList();
            }
        }
    }

    /**
     * 移除已记录为删除的卡片
     */
    public static void removeDeletedCards(Context context, List<?> items) {
        // Each stored sid is compared with the string form of each BaseCard's sid, and matches are
        // removed through the iterator. The caller's list is therefore changed in place and must
        // support removal. For "12,40", the cards with sid 12 and sid 40 are removed.
        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
        String tags = preferences.getString(KEY_DELETE_CARD_TAG, "");
        String[] cardSids = tags.split(",");

        if (cardSids.length > 0) {
            for (int i = 0; i < cardSids.length; i++) {
                Iterator<?> iterator = items.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (next instanceof BaseCard
                            && String.valueOf(((BaseCard) next).getSid()).equals(cardSids[i])) {
                        iterator.remove();
                    }
                }
            }
        }
    }

    /**
     * 清除已删除卡片的记录
     */
    public static void clearDeletedCardTags(Context context) {
        // apply writes the removal asynchronously, but later reads in this process already see it.
        PreferenceHelper.getDefaultPreferences(context)
                .edit()
                .remove(KEY_DELETE_CARD_TAG)
                .apply();
    }

    /**
     * Runs its callback once when a list comes to rest after a user drag, including any fling that
     * follows the drag. Scrolls started in code never enter the dragging state, so the scrolls
     * that selectTab issues do not select again.
     */
    private static class ScrollSettleListener extends RecyclerView.OnScrollListener {

        private final ValueConsumer<RecyclerView> onSettled;

        private boolean userScrolled;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true;
            }
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            if (!userScrolled) {
                return;
            }
            userScrolled = false;
            // An empty adapter gives no position to select, so the callback is skipped.
            if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
                onSettled.accept(recyclerView);
            }
        }

        private ScrollSettleListener(ValueConsumer<RecyclerView> onSettled) {
            this.onSettled = onSettled;
        }
    }

    /**
     * A tab as the fragment sees it: its segment of card items, its colors, its load state and a
     * reload action.
     */
    public interface TabItem {
        /** 提供 {@link TabItem} 的数据对象 */
        TabCardInfo<?> getSource();

        void setItems(List<?> items);

        boolean isRefreshing();

        void refreshIfStale();

        boolean isLoaded();

        int getColor();

        void reload();

        Drawable getBackground();

        List<?> getItems();

        int getItemCount();

        void markLoaded();

        int getTextColor(int tabSelected);

        void setRefreshing(boolean refreshing);

        String getName();
    }

    /**
     * Default tab: colors are resolved once at construction, and reloads are handed to the loader
     * callback with the tab itself.
     */
    static class BaseTab implements TabItem {
        private final Drawable background;
        private final int color;

        private final ValueConsumer<TabItem> loader;
        private final TabCardInfo<?> source;

        /**
         * Starts as a single loading card, so an unloaded tab still takes one slot in the card
         * list.
         */
        private List<?> items = Collections.singletonList(LoadingCard.getInstance());
        /**
         * Maps the tab style to its background. A style outside 10–14 and 20–26 returns null, and
         * the tab then has no background.
         */
        private final SparseArray<Integer> tabIconResources = new SparseArray<Integer>() {
            {
                put(10, R.drawable.home_tab_bg_subscription);
                put(11, R.drawable.home_tab_bg_today);
                put(12, R.drawable.home_tab_bg_salon);
                put(13, R.drawable.home_tab_bg_exhibition);
                put(14, R.drawable.home_tab_bg_funfair);

                put(20, R.drawable.post_tab20_green);
                put(21, R.drawable.post_tab21_red);
                put(22, R.drawable.post_tab22_cyan);
                put(23, R.drawable.post_tab23_cyan_dark);
                put(24, R.drawable.post_tab24_cyan_blue);
                put(25, R.drawable.post_tab25_pink);
                put(26, R.drawable.post_tab26_brown);
            }
        };
        private boolean loaded;
        private boolean refreshing;
        /**
         * Time of the last recorded refresh, zero until the tab is first selected.
         */
        private long lastRefreshTime;

        @Override
        public String getName() {
            return EntranceTabMapper.titleOf(this);
        }

        @Override
        public int getTextColor(final int tabSelected) {
            return Color.WHITE;
        }

        BaseTab(
                Context context,
                TabCardInfo<?> source,
                @ColorRes int color,
                ValueConsumer<TabItem> loader) {
            this.source = source;
            this.color = UiUtils.getColorCompat(context, color);
            Integer icon = tabIconResources.get(source.getTabStyle());
            background = icon != null ? UiUtils.getDrawableCompat(context, icon) : null;
            this.loader = loader;
        }

        @Override
        public TabCardInfo<?> getSource() {
            return source;
        }

        @Override
        public void setItems(List<?> items) {
            this.items =items;
        }

        @Override
        public boolean isRefreshing() {
            return refreshing;
        }

        @Override
        public void refreshIfStale() {
            // The first call only records the time. Later calls reload when more than a minute has
            // passed since the last recorded time: selected at 0 s, 30 s and 90 s, the tab reloads
            // only at 90 s.
            long now = System.currentTimeMillis();
            if (lastRefreshTime > 0) {
                if (now - lastRefreshTime > TimeUnit.MINUTES.toMillis(1L)) {
                    reload();
                    lastRefreshTime = now;
                }
            } else {
                lastRefreshTime = now;
            }
        }

        @Override
        public boolean isLoaded() {
            return loaded;
        }

        @Override
        public int getColor() {
            return color;
        }

        @Override
        public void reload() {
            loader.accept(this);
        }

        @Override
        public Drawable getBackground() {
            return background;
        }

        @Override
        public List<?> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void markLoaded() {
            loaded = true;
        }

        @Override
        public void setRefreshing(boolean refreshing) {
            this.refreshing = refreshing;
        }
    }

    /**
     * Explore tab whose items are filtered against the recorded deletions each time they are read.
     */
    static class ExploreTab extends BaseTab {
        private final Context context;

        @Override
        public int getTextColor(final int tabSelected) {
            return tabSelected == 1 ? 0xFF333333 : Color.WHITE;
        }

        ExploreTab(
                Context context,
                TabCardInfo<?> source,
                int color,
                int order,
                ValueConsumer<TabItem> loader
        ) {
            super(context, source, color, loader);
            this.context = context;
        }

        @Override
        public List<?> getItems() {
            // Returns a fresh copy on every call and re-reads the deletion preference each time,
            // so the stored items stay untouched.
            ArrayList<Object> items = new ArrayList<Object>(super.getItems());
            ObjectUtil.also(items, list -> removeDeletedCards(context, list));
            return items;
        }
    }

    /**
     * Pairs a card source with its brief tab card; EntranceBinders creates these.
     */
    public interface TabSource {

        CardListTask.CardSource getTabCardBinder();

        TabBriefCard getTabBinding();
    }

    public interface TabBinderSource {

        SalonContent getCardBinder();

        TabDataCard getTabBinding();
    }

    /**
     * Carries a color over the event bus from postTabColor to HomeActivityDelegate.
     */
    public interface ColorSource {
        int getColor();
    }
}
