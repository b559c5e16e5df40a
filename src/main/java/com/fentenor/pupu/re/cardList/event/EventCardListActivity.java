/*
 * Shows the cards of one package as a scrolling grid, driven by a Redux-style store whose state
 * supplies the title, background image and list contents. onCreate reads the package id from the
 * launch intent, seeds the store, and wires the list, action bar and two scroll relays. The
 * package and its cards arrive later through an EventCardList bus event, which fills the store.
 * Tapping a card opens the detail screen with request code 1, and the catalog button opens the
 * catalog with request code 2. onActivityResult uses those results to jump to the returned card or
 * to replace the list.
 */
package com.fentenor.pupu.re.cardList.event;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter2.BinderRegistry;
import com.fentenor.pupu.adapter2.CardListBuilder;
import com.fentenor.pupu.code.SalonCard;
import com.fentenor.pupu.adapter2.event.CardClickedEvent;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.databinding.ListBaseBinding2;
import com.fentenor.pupu.event.card.EventCardList;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.re.cardList.BgCoverUrlActions;
import com.fentenor.pupu.re.cardList.CardListController;
import com.fentenor.pupu.re.cardList.HasInitActions;
import com.fentenor.pupu.re.cardList.IsLoadingActions;
import com.fentenor.pupu.re.cardList.OriginalListActions;
import com.fentenor.pupu.re.cardList.PgIdActions;
import com.fentenor.pupu.re.cardList.PrefaceCardActions;
import com.fentenor.pupu.re.cardList.TitleActions;
import com.fentenor.pupu.re.cardList.common.PackageActionBar;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.catalog.CardCatalogActivity;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.ui.card.edit.CardEditActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ReduxCursors;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;

import com.umeng.analytics.MobclickAgent;
import com.yheriatovych.reductor.Store;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventCardListActivity extends BaseActivity {

    /**
     * Value object carrying one event id; equality and hashing come from ToEventListEventValue and
     * compare only that id.
     */
    @AutoValue
    public static abstract class ToEventListEvent {
        public static ToEventListEvent of(long eventId) {
            return new ToEventListEventValue(eventId);
        }

        public abstract long eventId();
    }

    /**
     * Launch argument for this screen, stored under "EXTRA_KEY" by createIntent and read back in
     * onCreate; the parcelable form writes only pgId.
     */
    @AutoValue
    public static abstract class IntentParams implements Parcelable {
        public static IntentParams of(long pgId) {
            return new ParcelableIntentParams(pgId);
        }

        abstract long pgId();
    }

    private ListBaseBinding2 binding;

    /**
     * Set from each EventCardList event; the share and create-card listeners read its share link
     * and sid.
     */
    private PUPackage currentPackage;

    /**
     * One part reducer per state field; EventCardListReducer.Builder.build throws if any of them
     * is missing here.
     */
    private final Store<EventCardListState> store = Store.create(EventCardListReducer.builder().hasInitReducer(HasInitActions.reducer())
            .pgIdReducer(PgIdActions.reducer()).titleReducer(TitleActions.reducer())
            .bgCoverUrlReducer(BgCoverUrlActions.reducer())
            .isLoadingReducer(IsLoadingActions.reducer())
            .prefaceCardReducer(PrefaceCardActions.reducer())
            .originalListReducer(OriginalListActions.reducer()).build());

    private PackageActionBar header;

    /**
     * Jumps the list straight to a position; fed by onActivityResult after the detail or catalog
     * screen returns.
     */
    private final PublishSubject<Integer> selectedPositionRelay = PublishSubject.create();
    /**
     * Smooth-scrolls the list; fed by CardListController through ScrollPositionListener.
     */
    private final PublishSubject<Integer> scrollPositionRelay = PublishSubject.create();

    /**
     * The extra key must match the one onCreate reads, or params comes back null there.
     */
    public static Intent createIntent(Context context, IntentParams params) {
        Intent intent = new Intent(context, EventCardListActivity.class);
        intent.putExtra("EXTRA_KEY", params);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled child screen leaves the list and scroll position as they are.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            // Detail result: search the displayed list, preface card included, for the returned
            // sid. For example, with [preface, A sid 7, B sid 9] and a returned id of 9, the list
            // jumps to index 2; if nothing matches, nothing scrolls.
            case 1:
                final CommonCardDetailActivity.CardDetailParams params =
                        CommonCardDetailActivity.CardDetailParams.fromIntent(data);
                final long cardId = params.getCardId();
                final List<BaseCard> cardList = store.getState().getCardList();
                for (int i = 0; i < cardList.size(); i++) {
                    if (cardList.get(i).getSid() == cardId) {
                        selectedPositionRelay.onNext(i);
                        break;
                    }
                }
                break;
            case 2:
                final CardCatalogActivity.CatalogParams param = CardCatalogActivity.CatalogParams.fromIntent(data);
                // The catalog's cards replace the original list first, so the index search below
                // runs on the new list.
                store.dispatch(OriginalListActions.replaceAll(param.getCards()));
                final long targetCardId = param.getTargetCardId();
                final List<BaseCard> targetCardList = store.getState().getCardList();
                // A target id of 0 or less skips the search entirely.
                for (int i = 0; i < targetCardList.size() && targetCardId > 0; i++) {
                    if (targetCardList.get(i).getSid() == targetCardId) {
                        selectedPositionRelay.onNext(i);
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_card_list_event);
        // Both relays are subscribed before anything can emit, because a PublishSubject drops
        // values sent while it has no subscriber.
        selectedPositionRelay.doOnNext(binding.list::scrollToPosition).subscribe();
        scrollPositionRelay.doOnNext(binding.list::smoothScrollToPosition).subscribe();
        // The BehaviorSubject keeps the last list, so the list builder receives the current cards
        // on subscribing, and the render callback can compare against getValue.
        final BehaviorSubject<List<? extends BaseCard>> valueRelay = BehaviorSubject.create();
        // Items are keyed by BaseCard::getSid.
        CardListBuilder.buildCardListByKey(binding.list, SalonCard.getInstance(), BinderRegistry.cardSelector(), valueRelay,
                BaseCard::getSid);
        // Render callback: each state pushes the title, background image and combined card list
        // (preface plus originals) into the views.
        ReduxCursors.bind(this, store, state -> {
            setTitle(state.getTitle());
            binding.bgImage.setImage(state.getBgCoverUrl());
            if (state.getCardList() != valueRelay.getValue()) {
                valueRelay.onNext(state.getCardList());
            }
        });

        // pgId is dispatched before anything else, because the catalog listener and the bookmark
        // call at the end read it back from the state.
        final IntentParams params = getIntent().getParcelableExtra("EXTRA_KEY");
        store.dispatch(PgIdActions.set(params.pgId()));
        // An empty title and the loading flag stand until onEvent(EventCardList) sets them from
        // the package.
        store.dispatch(TitleActions.set(""));
        store.dispatch(IsLoadingActions.set(true));

        // The controller reports selected positions through the listener into scrollPositionRelay,
        // which smooth-scrolls the list.
        final CardListController controller = new CardListController(this, binding.list,
                binding.goBack, new ScrollPositionListener(scrollPositionRelay));
        controller.init(0);
        binding.actionBarNavigation.actionView.setVisibility(View.GONE);
        final View actionBar = binding.actionBarNavigation.getRoot();
        final PackageActionBar.Builder builder =
                new PackageActionBar.Builder(actionBar, ServiceHolder.getTimestamp(), v -> onBackPressed());
        builder.setShareClickListener(v -> {
            MobclickAgent.onEvent(this, "share_package");
            dismissActionMenu();
            ShareDialogs.show(this,
                    ShareFactory.createLinkShare(this, currentPackage.share));
        });
        builder.setCreateCardClickListener(v -> {
            dismissActionMenu();
            startActivity(CardEditActivity.createIntentWithEventId(this, currentPackage.sid));
            dismissActionMenu();
            MobclickAgent.onEvent(this, "package_create_card");
        });
        // Passes the pgId, the sid of the first visible card (0 when the list is empty) and the
        // original list to the catalog, whose result comes back as request code 2.
        builder.setCatalogClickListener(v -> {
            final List<BaseCard> cards = store.getState().getCardList();
            // This position indexes getCardList, which includes the preface card when it is shown.
            final int position = ((GridLayoutManager) binding.list.getLayoutManager())
                    .findFirstVisibleItemPosition();
            dismissActionMenu();
            final Intent intent = CardCatalogActivity
                    .createIntent(this, CardCatalogActivity.CatalogParams.create(store.getState().getPgId(),
                            cards.isEmpty() ? 0 : cards.get(position).getSid(), false,
                            store.getState().getOriginalList()));
            startActivityForResult(intent, 2);
        });
        header = builder.build();
        // Called with the pgId already in the state from the dispatch above.
        ServiceFacade.getInstance().enqueueBookmarkAdd(store.getState().getPgId());
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventCardList data) {
        // When the original list holds only the SalonCard instance, it is cleared first, so that
        // instance does not stay in front of the cards appended below.
        final List<BaseCard> list = store.getState().getOriginalList();
        if (list.size() == 1 && list.get(0) == SalonCard.getInstance()) {
            store.dispatch(OriginalListActions.clear());
        }

        // Loading ends before the package fields are dispatched; each dispatch reduces and renders
        // on its own.
        store.dispatch(IsLoadingActions.set(false));

        currentPackage = data.getEventPackage();
        header.updateView(currentPackage);
        store.dispatch(TitleActions.set(currentPackage.pgName));
        store.dispatch(BgCoverUrlActions.set(currentPackage.imageUrl));
        store.dispatch(PrefaceCardActions.set(currentPackage, false));
        // addAll appends to whatever the original list already holds.
        store.dispatch(OriginalListActions.addAll(data.getCardList()));

    }

    @SuppressWarnings({"unused", "unchecked"})
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardClickedEvent event) {
        // Opens the detail screen with the clicked card's sid and a copy of the original list,
        // which excludes the preface card; the result is handled as request code 1.
        final Intent intent = IntentUtil.newIntent(this, CommonCardDetailActivity.class);
        ObjectUtil.also(intent,
                CommonCardDetailActivity.CardDetailParams.ofCards(event.getCard().getSid(),
                        new ArrayList<>(store.getState().getOriginalList()))::putInto);
        startActivityForResult(intent, 1);
    }
}
