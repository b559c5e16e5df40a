/*
 * Shows a package as a paged book: a horizontal carousel RecyclerView holds the page views, and a
 * PageView drawn over it animates page flips with bitmaps captured from the neighbouring page
 * views. Data arrives as EventBus events. CatalogListResponse builds the head, description,
 * load-more and tail pages of each catalog, and CatalogChaptersResponse splices one catalog's card
 * pages into that list. currentPosition is the shared pointer to the shown page, while catalogId,
 * chapterId and selectedItemId hold a pending target that bindPages looks up after each rebuild.
 * Loading starts only after the first book layout, because page sizes depend on the measured
 * RecyclerView. Header bar clicks come back as CardBarController events that act on the current
 * page.
 */
package com.fentenor.pupu.ui.passport;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.azoft.carousellayoutmanager.CarouselLayoutManager;
import com.fentenor.pupu.R;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.adapter.recycler.BaseViewHolder;
import com.fentenor.pupu.adapter.recycler.BaseListAdapter;
import com.fentenor.pupu.api.account.UserInfoResponse;
import com.fentenor.pupu.databinding.PassportBookBinding;
import com.fentenor.pupu.event.card.StarLogList;
import com.fentenor.pupu.model.Catalog;
import com.fentenor.pupu.model.Chapter;
import com.fentenor.pupu.model.PUDraftCard;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.AbsPassportCard;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.packagebinding.PassportBinder;
import com.fentenor.pupu.response.card.UnreadResponse;
import com.fentenor.pupu.response.catalog.CatalogChaptersResponse;
import com.fentenor.pupu.response.catalog.CatalogListResponse;
import com.fentenor.pupu.response.catalog.CatalogResponse;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.FetchPublicStatusTask;
import com.fentenor.pupu.task.profile.PendingTask;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.pack.PUPackageListActivity;
import com.fentenor.pupu.ui.passport.cards.CatalogDescPage;
import com.fentenor.pupu.ui.passport.cards.EmptyCardPage;
import com.fentenor.pupu.ui.passport.cards.EmptyMePage;
import com.fentenor.pupu.ui.passport.cards.OwnerInfoItem;
import com.fentenor.pupu.ui.passport.cards.PageItem;
import com.fentenor.pupu.ui.passport.cards.PassportPage;
import com.fentenor.pupu.ui.passport.cards.TextItem;
import com.fentenor.pupu.ui.profile.PassportAdActivity;
import com.fentenor.pupu.user.PassportHolder;
import com.fentenor.pupu.util.BitmapUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.PreferenceHelper;
import com.fentenor.pupu.util.ShareDialogs;
import com.fentenor.pupu.util.ShareFactory;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.view.CroutonHelper;
import com.fentenor.pupu.view.PageView;
import com.fentenor.pupu.view.PassportBookView;
import com.fentenor.pupu.view.PassportPageContainerView;
import com.fentenor.pupu.view.verticalText.TalkingDialogs;

import com.google.gson.Gson;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PassportActivity extends BaseActivity {

    /**
     * Set in onResume and cleared in onPause; the catalog list and chapter responses are dropped
     * while it is false.
     */
    private boolean resumed;

    /**
     * Request codes told apart in onActivityResult; REQUEST_NEW_CHAPTER and REQUEST_BOTTLE get the
     * same handling there.
     */
    private static final int REQUEST_CATALOG = 101;
    private static final int REQUEST_NEW_CHAPTER = 103;
    private static final int REQUEST_BOTTLE = 104;
    PassportBookBinding binding;
    private PassportPageAdapter adapter = new PassportPageAdapter();
    /**
     * Catalog list from the last CatalogListResponse. OnCatalogClick passes every entry but the
     * first to CatalogActivity, so that response must have arrived before the catalog button is
     * used.
     */
    private List<Catalog> catalogs;
    /**
     * Read from the extraCardId extra at the first layout, and reset to zero once a chapter whose
     * card sid equals it is found in a CatalogChaptersResponse.
     */
    private long cardId;
    /**
     * catalogId, chapterId and selectedItemId together name the page to restore on the next
     * bindPages. selectedItemId is compared with PassportPage.getCount(), and bindPages resets all
     * three to zero after the lookup, whether or not a page matched.
     */
    private long catalogId;
    private long chapterId;
    private long selectedItemId;
    /**
     * Package id, taken from the extraPgId extra, from a CatalogResponse, or from the active
     * passport at the first layout.
     */
    private long pgId;
    /**
     * Set true only by a backwards page turn. While true, the next CatalogChaptersResponse targets
     * the last of its new card pages.
     */
    private boolean pendingScroll;
    /**
     * Slot 0 caches the previous page, slot 1 the current page and slot 2 the next page. The turn
     * methods shift the slots, and onPagesChanged and onDestroy recycle them.
     */
    private Bitmap[] pageBitmaps = new Bitmap[3];
    private CardBarController menuHelper;
    private PUPackage pack;
    /**
     * A BehaviorSubject, so getValue() returns the last pushed position and stays null until the
     * first onNext. Each onNext also runs the subscriber added in setupListeners.
     */
    io.reactivex.rxjava3.subjects.BehaviorSubject<Integer> currentPosition =
        io.reactivex.rxjava3.subjects.BehaviorSubject.create();

    /**
     * Zero means not yet computed; see getPageWidth.
     */
    private int pageWidth;

    /**
     * Set in CatalogListResponse. It decides whether onDestroy stores the reading position and how
     * the header menu binds each chapter.
     */
    private boolean isOwnPack = false;

    /**
     * Only the package id is set, so the first layout goes to the pgId branch and enqueues
     * enqueueCollectionDelete for that package.
     */
    public static Intent intentForPackage(Context context, long pgId) {
        return new Intent(context, PassportActivity.class).putExtra("extraPgId", pgId);
    }

    /**
     * A non-zero card id makes the first layout enqueue enqueuePackageFetch. extraChapterId later
     * replaces the chapter target when CatalogListResponse schedules a catalog load.
     */
    public static Intent intentForCard(Context context, long cardId, long chapterId, String title) {
        return new Intent(context, PassportActivity.class)
            .putExtra("title", title)
            .putExtra("extraChapterId", chapterId)
            .putExtra("extraCardId", cardId);
    }

    /**
     * originChapterId is matched against Chapter.getOriginChapterId() in CatalogListResponse, and
     * isSelf makes that handler restore the index stored by saveMemoryIndex.
     */
    public static Intent intentForChapter(
        Context context,
        long pgId,
        long originChapterId,
        String title,
        boolean isSelf) {
        return new Intent(context, PassportActivity.class)
            .putExtra("title", title)
            .putExtra("extraPgId", pgId)
            .putExtra("EXTRA_ORIGIN_CHAPTER_ID", originChapterId)
            .putExtra("extraIsSelf", isSelf);
    }


    /**
     * Callers pass the holder of the new position first and the old one second. A positive
     * difference of their adapter positions flips forward. Nothing animates if either holder or its view
     * is missing, or if both share the same adapter position.
     */
    final void prepareFlip(RecyclerView.ViewHolder leftHolder, RecyclerView.ViewHolder rightHolder) {
        if (leftHolder == null
            || leftHolder.itemView == null
            || rightHolder == null
            || rightHolder.itemView == null
            || leftHolder.getAdapterPosition() == rightHolder.getAdapterPosition()) {
            return;
        }

        // The sign picks the direction. For example, a new holder at position 5 and an old one at
        // 4 give 1, so the page flips forward; 3 and 4 give -1 and it flips back.
        int pos = leftHolder.getAdapterPosition() - rightHolder.getAdapterPosition();

        Bitmap bitmapLeft = BitmapUtil.captureView(leftHolder.itemView);
        Bitmap bitmapRight = BitmapUtil.captureView(rightHolder.itemView);
        if (pos > 0) {
            // turn to next
            binding.pageView.flipToNext(bitmapLeft, bitmapRight);
        } else {
            // turn to previous
            binding.pageView.flipToPrevious(bitmapLeft, bitmapRight);
        }
        // onActivityResult hides the RecyclerView while it jumps to a catalog, and this call shows
        // it again once the flip has started.
        binding.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the three values as a JSON long array. CatalogListResponse reads it back only for
     * intents built with isSelf true, and clears it after a successful read. itemId is widened to
     * long in the array.
     */
    public static void saveMemoryIndex(Context context, long catalogId, long chapterId, int itemId) {
        SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(context);
        long[] indice = {catalogId, chapterId, itemId};
        preferences
            .edit()
            .putString("keyPassportMemoryIndex", new Gson().toJson(indice))
            .apply();
    }

    public static void clearMemoryIndex(Context context) {
        PreferenceHelper.getDefaultPreferences(context).edit().remove("keyPassportMemoryIndex").apply();
    }

    /**
     * Opens the talking dialog only for a card whose owner id is positive; getOwner() must not
     * return null.
     */
    private void openCardDetail(BaseCard card) {
        if (card != null && card.getOwner().getId() > 0) {
            TalkingDialogs.showTalkingDialog(PassportActivity.this, card.getSid(), card.getOwner());
        }
    }

    /**
     * Replaces the adapter's whole list, moves to the pending target if there is one, and animates
     * from the page shown before to the page shown now.
     */
    private void bindPages(List<PassportPage> pages) {
        adapter.setItems(pages);
        adapter.notifyDataSetChanged();
        binding.passportBookView.setVisibility(View.VISIBLE);
        // Read before any change, so the holder of the page the reader was on can still be
        // captured for the flip animation. Position 0 is used when none has been set yet.
        int preBasePosition = (int) NullableValue.of(currentPosition.getValue()).orElse(0);
        // Can be null when that position is not laid out; prepareFlip then skips the animation.
        final RecyclerView.ViewHolder oldHolderForNavi =
            binding.recyclerView
                .findViewHolderForAdapterPosition(preBasePosition);
        // Example: with target catalog 7, chapter 12 and selectedItemId 3, the first page with
        // catalogId 7, chapterId 12 and getCount() 3 becomes current. Without a match the position
        // stays as it was.
        if (catalogId != 0 || chapterId != 0 || selectedItemId != 0) {
            // adjust base position for refresh
            int size = pages.size();
            for (int offset = 0; offset < size; offset++) {
                PassportPage page = pages.get(offset);
                if (catalogId == page.catalogId
                    && chapterId == page.chapterId
                    && selectedItemId == page.getCount()) {
                    // reset page view and index
                    currentPosition.onNext(offset);
                    binding.recyclerView.scrollToPosition(currentPosition.getValue());
                    break;
                }
            }
            // Cleared so later rebinds keep the reader's own position instead of jumping back to
            // this target.
            catalogId = 0;
            chapterId = 0;
            selectedItemId = 0;
        }
        if (currentPosition.getValue() == null) {
            currentPosition.onNext(0);
        }
        // Reloads the PageView after the position is final, so its bitmap requests use the new
        // current page.
        binding.pageView.reloadPages();

        // The new current holder goes first and the old one second, as prepareFlip expects.
        prepareFlip(
            binding.recyclerView.findViewHolderForAdapterPosition(
                currentPosition.getValue()),
            oldHolderForNavi);
        hideLoading();
        // post() runs after the pending layout. If the current page has still not been laid out,
        // the page view keeps its old size.
        binding.pageView.post(
            () -> {
                // ensure current view is already layouted
                if (binding.recyclerView.findViewHolderForAdapterPosition(
                    currentPosition.getValue())
                    == null) {
                    return;
                }
                binding.pageView.setViewSize(binding.pageView.getWidth(), binding.pageView.getHeight());
            });
    }

    /**
     * Computed from the RecyclerView width minus the passport_edge dimension, and cached once
     * non-zero. Callers run it after the book layout has started loading, when the width is known.
     */
    private int getPageWidth() {
        if (pageWidth == 0) {
            pageWidth = binding.recyclerView.getWidth()
                - getResources().getDimensionPixelSize(R.dimen.passport_edge);
        }
        return pageWidth;
    }

    private void setupListeners() {
        binding.pageView.setPageChangeListener(new PageBitmapProvider());
        binding.passportBookView.setLayoutListener(new PageLayoutListener());
        // Each touch event goes first to the PageView for the flip gesture and then to the
        // RecyclerView.
        binding.touchInterceptView.addListener(event -> binding.pageView.handleTouch(event));
        binding.touchInterceptView.addListener(event -> binding.recyclerView.dispatchTouchEvent(event));

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                // Logs an analytics event when scrolling stops with the last page centred.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    CarouselLayoutManager layoutManager = (CarouselLayoutManager) recyclerView
                        .getLayoutManager();
                    int total = layoutManager.getItemCount();
                    if (layoutManager.getCenterItemPosition() == total - 1) {
                        com.umeng.analytics.MobclickAgent.onEvent(PassportActivity.this, "passport_ad_scroll_end");
                    }
                }
            }
        });

        // Subscribed once for the activity's life, so every position change, including those made
        // in bindPages and the page-turn methods, rebinds the header menu to that page's chapter.
        currentPosition.doOnNext(
                offset -> {
                    // A book without catalogs has no page at any position.
                    if (offset >= adapter.getItems().size()) {
                        return;
                    }
                    PassportPage page = adapter.getItems().get(offset);
                    menuHelper.bindChapter(isOwnPack, page.chapter);
                    // Landing on a load-more page makes its catalog and first chapter the target
                    // and requests that catalog's cards. The resulting CatalogChaptersResponse
                    // replaces the load-more page. The catalog's chapter list must hold at least
                    // one chapter here.
                    if (page.isLoadMore()) {
                        catalogId = page.catalogId;
                        chapterId = page.catalog.getChapterList().get(0).getChapterId();
                        ServiceFacade.getInstance()
                                .enqueueCardOrder(
                                        pgId,
                                        page.catalogId,
                                        0);
                    }
                })
                .subscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode != RESULT_OK) {
            return;
        }

        // CatalogActivity returns the chosen catalog, chapter and index; a chapter id of 0 means
        // the catalog as a whole.
        if (requestCode == REQUEST_CATALOG) {
            catalogId = data.getLongExtra("selectedCatalogId", 0);
            chapterId = data.getLongExtra("selectedChapterId", 0);

            int index = data.getIntExtra("selectedIndex", -1);
            // Returning here leaves catalogId and chapterId at the values just read.
            if (catalogId <= 0 || index < 0) return;
            int selected = (int) NullableValue.of(currentPosition.getValue()).orElse(0);
            final RecyclerView.ViewHolder oldHolder = binding.recyclerView.findViewHolderForAdapterPosition(
                selected);
            // The page search runs on the computation scheduler, and the steps after it return to
            // the main thread.
            Observable.just(adapter.getItems())
                    .observeOn(io.reactivex.rxjava3.schedulers.Schedulers.computation())
                    .map(pages -> {
                        // Index 0 always maps to the first page.
                        if (index == 0) {
                            return 0;
                        }
                        // With chapter 0 the first page of the catalog, its head page, wins;
                        // otherwise the first page of that chapter wins. For example, catalog 9
                        // and chapter 0 over pages [H7, c7, H9, c9] give offset 2.
                        for (int offset = 0; offset < pages.size(); offset++) {
                            PassportPage page = pages.get(offset);
                            if (chapterId == 0 && page.catalogId == catalogId) {
                                return offset;
                            } else if (chapterId != 0
                                && chapterId == page.chapterId) {
                                return offset;
                            }
                        }
                        return -1;
                    })
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(offset -> offset != selected)
                    .filter(offset -> {
                        boolean found = offset >= 0;
                        if (!found) {
                            showLoading();
                            pendingScroll = false;
                            ServiceFacade.getInstance().enqueueCardOrder(pgId, catalogId, 0);
                        }
                        return found;
                    })
                    .doOnNext(offset -> {
                        // The RecyclerView stays invisible during the jump; prepareFlip, run from
                        // the task, makes it visible again.
                        binding.pageView.preparePages();
                        currentPosition.onNext(offset);
                        binding.pageView.setVisibility(View.VISIBLE);

                        binding.recyclerView.setVisibility(View.INVISIBLE);
                        binding.recyclerView.scrollToPosition(currentPosition.getValue());
                    })
                    .map(ignore -> new ScrollToHolderTask(this, oldHolder))
                    .doOnNext(task -> {
                        hideLoading();
                        UiUtils.runDelayedForActivity(this, 100L, task);
                    })
                    .subscribe();
        } else if (requestCode == REQUEST_NEW_CHAPTER || requestCode == REQUEST_BOTTLE) {
            PassportPage page = adapter.getItems().get(currentPosition.getValue());
            catalogId = page.catalogId;
            chapterId = page.chapterId;
            selectedItemId = 0;
            pendingScroll = false;
            ServiceFacade.getInstance().enqueueCardOrder(pgId, catalogId, 0);
            // Tells the calling screen that content changed.
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (PassportBookBinding) DataBindingUtil.setContentView(this, R.layout.activity_passport);
        menuHelper = new CardBarController(binding.headerLayout);
        // The carousel manager is also cast back in the scroll listener; it must stay a
        // CarouselLayoutManager.
        binding.recyclerView.setLayoutManager(new CarouselLayoutManager(RecyclerView.HORIZONTAL));
        binding.recyclerView.setAdapter(adapter);
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "" : title);

        // Only listeners are set up here; the first data request waits for PageLayoutListener.
        setupListeners();
        showLoading();
    }

    @Override
    protected boolean isSwipeEnabled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        // Only the reader's own package stores the reading position, and only when the current
        // position is a valid index into the adapter list.
        if (isOwnPack && currentPosition != null && currentPosition.getValue() != null) {
            int selected = currentPosition.getValue();
            if (selected < adapter.getItems().size() && selected >= 0) {
                PassportPage page = adapter.getItems().get(selected);
                hideLoading();
                saveMemoryIndex(this, page.catalogId, page.chapterId, page.getCount());
            }
        }
        // All cached page bitmaps are recycled and the array dropped.
        if (pageBitmaps != null) {
            for (Bitmap pageBitmap : pageBitmaps) {
                if (pageBitmap != null && !pageBitmap.isRecycled()) {
                    pageBitmap.recycle();
                }
            }
        }
        pageBitmaps = null;
        super.onDestroy();
    }

    /**
     * Shows a fixed confirmation message, enqueues a logout request and marks the result as OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PendingTask event) {
        CroutonHelper.showMessage(this, "提交成功");
        ServiceFacade.getInstance().enqueueLogout();
        setResult(RESULT_OK);
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onResume() {
        resumed = true;
        super.onResume();
    }

    /**
     * Resets every target and returns to the first page, then makes the same package request as
     * the first layout, so the following CatalogListResponse rebuilds the book.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoResponse event) {
        catalogId = 0;
        cardId = 0;
        chapterId = 0;
        selectedItemId = 0;
        currentPosition.onNext(0);
        binding.recyclerView.scrollToPosition(0);
        binding.pageView.reloadPages();
        ServiceFacade.getInstance().enqueueCollectionDelete(pgId);
    }

    /**
     * Opens another instance of this screen on the passport package at the chapter whose origin id
     * is answerId. The chat's passport must be non-null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMePage.AnswerTarget event) {
        hideLoading();
        startActivityForResult(
            intentForChapter(this, ServiceHolder.getChat().getPassport().getPassportPgId(), event.answerId, null, false),
            REQUEST_BOTTLE);
    }

    /**
     * Opens the chapter editor; its result reloads the current catalog in onActivityResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyCardPage.ChapterRef event) {
        hideLoading();
        startActivityForResult(EditPassportActivity.createIntent(this, event.chapter), REQUEST_NEW_CHAPTER);
        pendingScroll = false;
    }

    /**
     * The catalog id stored here becomes originCatalogId in the next CatalogListResponse, which
     * then requests that catalog's cards.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatalogResponse event) {
        pgId = event.mCatalog.getPgId();
        catalogId = event.mCatalog.getCatalogId();

        ServiceFacade.getInstance().enqueueCollectionDelete(pgId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatalogListResponse event) {
        if (!resumed) return;
        // Compares the package creator id with ServiceHolder.getTimestamp(); the result steers
        // saving in onDestroy and the menu binding.
        isOwnPack = event.mPackage.creatorId == ServiceHolder.getTimestamp();
        // True when there is no passport or it is not active. The percent layout and its title and
        // subtitle actions are shown instead of the catalog button.
        boolean isBottleShown =
            ServiceHolder.getChat().getPassport() == null
                || !ServiceHolder.getChat().getPassport().isPassportActive();
        if (isBottleShown) {
            binding.percentLayout.setVisibility(View.VISIBLE);
            binding.titleView.setOnClickListener(view -> onBackPressed());
            binding.subtitleView.setOnClickListener(
                view -> startActivity(PassportAdActivity.createIntent(PassportActivity.this)));
        } else {
            menuHelper.showCatalogButton();
        }

        if (ServiceHolder.getChat().getPassport() == null) {
            hideLoading();
            return;
        }
        setTitle(event.mPackage.pgName);
        catalogs = event.mCatalogList;
        // Copied before the steps below overwrite catalogId.
        long originCatalogId = catalogId;
        long originChapterId = getIntent().getLongExtra("EXTRA_ORIGIN_CHAPTER_ID", 0);

        // Every inner source here emits synchronously, so the pages come out in catalog order,
        // each as head, description pages, load-more if any, then tail if any.
        Observable.fromIterable(catalogs)
                .flatMap(
                        catalog -> {
                            // generate passport pages
                            int pageWidth = getPageWidth();
                            int pageHeight = binding.recyclerView.getHeight();
                            List<Observable<PassportPage>> pageData = new LinkedList<>();
                            // catalog head page
                            pageData.add(Observable.just(PassportPage.headPage(catalog)));
                            // catalog desc page
                            CatalogDescPage descPage =
                                    new CatalogDescPage(pageWidth, pageHeight, catalog, catalog.isNeedStamp());

                            hideLoading();

                            pageData.add(Observable.fromIterable(descPage.paginate(this)));
                            // load-more page
                            if (catalog.getCatalogId() > 0) {
                                pageData.add(Observable.just(PassportPage.loadMorePage(catalog)));
                            }
                            // catalog tail page
                            if (!catalog.isNeedStamp()) {
                                pageData.add(Observable.just(PassportPage.tailPage(catalog)));
                            }
                            return Observable.merge(pageData);
                        })
                .toList()
                .toObservable()
                .doOnNext(
                        pages -> {
                            // The last page gets the "to be continued" item only when it is a tail
                            // page with a catalog. A package without catalogs has no pages.
                            if (pages.isEmpty()) {
                                return;
                            }
                            PassportPage page = pages.get(pages.size() - 1);
                            if (!page.isTail()) {
                                return;
                            }
                            if (page.catalog == null) {
                                return;
                            }
                            page.items.add(new TextItem(R.id.to_be_continued, getString(R.string.to_be_continued)));
                        })
                .doOnNext(this::bindPages)
                .filter(pages -> !isOwnPack
                        && originChapterId == 0
                        && !isBottleShown)
                .doOnNext(
                        pages -> {
                            for (int offset = 0; offset < pages.size(); offset++) {
                                Catalog c = pages.get(offset).catalog;
                                if (c == null) continue;
                                List<Chapter> chapters = c.getChapterList();
                                if (chapters == null || chapters.size() == 0) {
                                    continue;
                                }
                                catalogId = c.getCatalogId();
                                chapterId = chapters.get(0).getChapterId();
                                break;
                            }
                        })
                .subscribe();
        if (getIntent().getBooleanExtra("extraIsSelf", false)) {
            hideLoading();
            SharedPreferences preferences = PreferenceHelper.getDefaultPreferences(this);
            String json = preferences.getString("keyPassportMemoryIndex", null);
            // Gson returns null for a null string, so a missing index skips the block.
            long[] indice = new Gson().fromJson(json, long[].class);
            if (indice != null && indice.length == 3) {
                catalogId = indice[0];
                chapterId = indice[1];
                selectedItemId = indice[2];
                hideLoading();
                clearMemoryIndex(PassportActivity.this);
            }
        }

        // The break leaves only the inner loop, so if several catalogs hold a matching chapter the
        // last one sets the target.
        if (originChapterId > 0) {
            // search for chapter data
            for (Catalog catalog : catalogs) {
                List<Chapter> chapters = catalog.getChapterList();
                if (chapters == null) continue;
                for (Chapter chapter : chapters) {
                    if (chapter.getOriginChapterId() == originChapterId) {
                        catalogId = catalog.getCatalogId();
                        chapterId = chapter.getChapterId();
                        break;
                    }
                }
            }
        }

        // A catalog from a CatalogResponse takes precedence over one found above. Its cards are
        // requested, and the extraChapterId extra, if present, replaces the chapter target.
        if (originCatalogId > 0 || catalogId > 0) {
            catalogId = originCatalogId > 0 ? originCatalogId : catalogId;
            pendingScroll = false;
            ServiceFacade.getInstance().enqueueCardOrder(pgId, catalogId, 0);
            long specialChapterId = getIntent().getLongExtra("extraChapterId", -1);
            if (specialChapterId != -1) {
                chapterId = specialChapterId;
            }
        } else if (chapterId != 0) {
            bindPages(adapter.getItems());
        }

        // The footer is bound to the package but starts fully transparent with its icon hidden.
        new PassportBinder().bind(binding.footerView.getRoot(), event.mPackage);
        binding.footerView.icon.setVisibility(View.GONE);
        binding.footerView.getRoot().setAlpha(0f);

        // Kept for OnMoreClick, which shares the package link.
        pack = event.mPackage;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CatalogChaptersResponse event) {
        if (!resumed) return;
        List<Chapter> chapters = event.mChapterList;
        // An intent built for a card resolves it here to its chapter, which then becomes the
        // chapter target.
        if (cardId != 0) {
            for (int offset = 0; offset < chapters.size(); offset++) {
                Chapter chapter = chapters.get(offset);
                BaseCard relatedCard = chapter.getCard();
                if (relatedCard != null && relatedCard.getSid() == cardId) {
                    chapterId = chapter.getChapterId();
                    cardId = 0;
                    break;
                }
            }
        }

        // generate data source
        Observable.fromIterable(chapters)
                // A chapter without a page (a null item) is skipped.
                .flatMapMaybe(chapter -> Maybe.fromCallable(() -> Chapter.createRelatedItem(
                        getPageWidth(), binding.recyclerView.getHeight(), event.mCatalog, chapter, isOwnPack)))
                .filter(item -> item != null)
                .flatMap(
                        item -> {
                            hideLoading();
                            return Observable.fromIterable(item.paginate(this));
                        })
                .toList()
                .toObservable()
                .map(
                        cards -> {
                            List<PassportPage> source = adapter.getItems();
                            // end of the leading pages that are kept
                            int splitIndex = 0;
                            // head page of current catalog
                            int headIndex = 0;
                            // start of the trailing pages that are kept
                            int resumeIndex = 0;
                            // Walks the current pages of the target catalog. The scan stops at its
                            // load-more or its tail page, whichever comes first, and the last head
                            // page seen before that stop gives headIndex.
                            for (int offset = 0; offset < source.size(); offset++) {
                                PassportPage page = source.get(offset);
                                if (page.isHead() && page.catalogId == catalogId) {
                                    headIndex = offset;
                                }
                                if (page.isLoadMore() && page.catalogId == catalogId) {
                                    splitIndex = offset;
                                    break;
                                }
                                if (page.isTail() && page.catalogId == catalogId) {
                                    resumeIndex = offset;
                                    break;
                                }
                            }
                            // Example with load-more: pages [H7, D7, L7, H8] and catalog 7 give
                            // split 2 and resume 3, so L7 is replaced by the cards. Example with
                            // tail: [H7, D7, c, T7] gives head 0 and resume 3, so split becomes 1
                            // and D7 and c are replaced, keeping T7.
                            if (splitIndex == 0) {
                                // insert the cards right after the head page
                                splitIndex = headIndex + 1;
                                // With no tail either, the cards replace the rest of the catalog.
                                if (resumeIndex == 0) {
                                    resumeIndex = splitIndex;
                                    while (resumeIndex < source.size() && source.get(resumeIndex).catalogId == catalogId) {
                                        resumeIndex++;
                                    }
                                }
                            } else {
                                // replace the load-more page
                                resumeIndex = splitIndex + 1;
                            }
                            // Pages before splitIndex, then the new card pages, then pages from
                            // resumeIndex on.
                            List<PassportPage> newSource = new ArrayList<>(source.subList(0, splitIndex));
                            newSource.addAll(cards);
                            newSource.addAll(source.subList(resumeIndex, source.size()));
                            // After a backwards turn onto a load-more page, targets the last new
                            // card page, so the reader lands at the end of the catalog they
                            // flipped back into.
                            if (pendingScroll) {
                                PassportPage page = cards.get(cards.size() - 1);
                                catalogId = page.catalogId;
                                chapterId = page.chapterId;
                                selectedItemId = page.getCount();
                            }
                            return newSource;
                        })
                .doOnNext(newDataSource -> bindPages(newDataSource))
                .subscribe();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OwnerInfoItem.AvatarClickable clickable) {
        // Opens the package list of the owner of the current page's card; that page must have a
        // chapter with a card.
        hideLoading();
        startActivity(
            PUPackageListActivity.createIntent(
                this, adapter.getItems().get(currentPosition.getValue()).chapter.getCard().getOwner().getId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OwnerInfoItem.StarLogClickable clickable) {
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        long sid = page
            .chapter.getCard().getSid();
        // Requests the card's comments. The loading indicator stays until the StarLogList event
        // arrives.
        ServiceFacade.getInstance().enqueueCommentFetch(sid);
        showLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StarLogList logList) {
        // Opens the star log screen for the owner of the card on the page current when the list
        // arrives.
        hideLoading();
        hideLoading();
        startActivity(
            PassportStarsLogActivity.createIntent(
                this,
                adapter.getItems().get(currentPosition.getValue()).chapter.getCard().getOwner().getId(),
                logList.getStarLogs()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnTitleClick title) {
        onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnCatalogClick catalogClick) {
        // The current page's catalog and chapter preselect the catalog screen. A negative chapter
        // id is sent as 0, and the first catalog is left out of the list.
        int offset = currentPosition.getValue();
        PassportPage page = adapter.getItems().get(offset);
        long catalogId = page.catalogId;
        long chapterId = page.chapterId;
        startActivityForResult(
                CatalogActivity.createIntent(
                        PassportActivity.this,
                        catalogId,
                        chapterId < 0 ? 0 : chapterId,
                        new ArrayList<>(catalogs.subList(1, catalogs.size()))),
                REQUEST_CATALOG);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnPrivateClick clickable) {
        // Requests the opposite status: a public card is set private and any other card public.
        AbsPassportCard rawCard = adapter.getItems().get(currentPosition.getValue()).chapter.getCard();
        ServiceFacade.getInstance()
                .enqueueCardRate(
                        rawCard.getSid(),
                        rawCard.isStatusPublic()
                                ? PUDraftCard.STATUS_PRIVATE
                                : PUDraftCard.STATUS_PUBLIC);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FetchPublicStatusTask.PublicStatusSupplier supplier) {
        // Matches the answer's card id against the current page's card before reloading.
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        // Only an answer about this page's card reloads it (a detail over the book may change another).
        if (page.chapter == null || page.chapter.getCard() == null || page.chapter.getCard().getSid() != supplier.getCardId()) return;
        // Reloads the current catalog, targeting the current chapter with selectedItemId 0.
        catalogId = page.catalogId;
        chapterId = page.chapterId;
        selectedItemId = 0;
        pendingScroll = false;
        ServiceFacade.getInstance().enqueueCardOrder(pgId, catalogId, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnShareClick shareClick) {
        // Completes any running flip first, so currentPosition points at the page the editor
        // opens.
        binding.pageView.completeCurrentFlip();
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        // empty catalog or empty card page
        if (page.chapterId <= 0) {
            // toast to show uneditable
            CroutonHelper.showMessage(this, "此页不可编辑");
            return;
        }
        hideLoading();
        startActivityForResult(
            EditPassportActivity.createIntent(this, page.chapter),
            REQUEST_NEW_CHAPTER);
        pendingScroll = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnSearchClick searchClick) {
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        Chapter chapter = page.chapter;
        if (chapter == null || chapter.getCard() == null) return;
        // Opens the talking dialog for the current page's card, if it has one.
        openCardDetail(page.chapter.getCard());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnHistoryClick historyClick) {
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        Chapter chapter = page.chapter;
        if (chapter == null || chapter.getCard() == null) return;
        // Logs an analytics event and offers the card's share link in the share dialog.
        com.umeng.analytics.MobclickAgent.onEvent(this, "share_passport_card");
        ShareDialogs.show(this, ShareFactory.createLinkShare(this, page.chapter.getCard().getShare()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnMoreClick moreClick) {
        com.umeng.analytics.MobclickAgent.onEvent(this, "share_passport_pg");
        // pack is set at the end of CatalogListResponse; it must have arrived before this click.
        ShareDialogs.show(this, ShareFactory.createLinkShare(this, pack.share));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CardBarController.OnOrderClick orderClick) {
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        Chapter chapter = page.chapter;
        if (chapter == null || chapter.getCard() == null) return;
        // Asks for confirmation first. Confirming enqueues enqueueCardUnlock with the card's sid
        // and shows a sent message.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.card_report_prompt);
        builder.setPositiveButton(
                R.string.card_report_yes,
                (dialog, which) -> {
                    com.umeng.analytics.MobclickAgent.onEvent(this, "report_passport_card");
                    ServiceFacade.getInstance().enqueueCardUnlock(page.chapter.getCard().getSid());
                    CroutonHelper.showMessage(this, getString(R.string.report_card_sent));
                });
        builder.setNegativeButton(R.string.cancel, null);

        // The dialog's buttons exist only after show(), so their colours are set afterwards.
        AlertDialog alertDialog = builder.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.yellow_ea991b));
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.gray_4c4c4c));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UnreadResponse res) {
        // Reloads the current catalog, targeting the current chapter and page count so the reader
        // stays on the same page.
        CroutonHelper.showMessage(this, getString(R.string.simple_talking_success));
        PassportPage page = adapter.getItems().get(currentPosition.getValue());
        catalogId = page.catalogId;
        chapterId = page.chapterId;
        selectedItemId = page.getCount();
        pendingScroll = false;
        ServiceFacade.getInstance().enqueueCardOrder(pgId, catalogId, 0);
    }

    /**
     * Each page's layout id serves as its view type, so pages only reuse holders inflated from the
     * same layout.
     */
    private static class PassportPageAdapter extends BaseListAdapter<PassportPage> {
        /**
         * Hides every descendant before the view itself. Callers then show the root again, so only
         * views that the page's items bind come back into sight.
         */
        private void hideRecursively(View view) {
            if (view == null) return;
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = ((ViewGroup) view);
                for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
                    hideRecursively(viewGroup.getChildAt(i));
                }
            }
            view.setVisibility(View.GONE);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
            // Uses the holder's adapter position rather than the position argument to pick the
            // page.
            int itemIndex = holder.getAdapterPosition();
            PassportPage page = items.get(itemIndex);

            if (holder.itemView instanceof PassportPageContainerView) {
                PassportPageContainerView pageView = (PassportPageContainerView) holder.itemView;
                View contentView = pageView.getContentContainer();
                hideRecursively(contentView);
                contentView.setVisibility(View.VISIBLE);
                // The first page gets its full style. Every later page gets colours worked out
                // against the catalog of the page before it.
                if (itemIndex == 0) {
                    page.apply(pageView);
                } else {
                    page.applyColors(pageView, items.get(itemIndex - 1).catalog);
                }
            } else {
                hideRecursively(holder.itemView);
                holder.itemView.setVisibility(View.VISIBLE);
            }

            // Each item binds its own views in the holder, making them visible again after the
            // hiding above.
            for (PageItem item : page.items) {
                item.bind(holder);
            }
            // lift up shadow view
            View shadow = holder.findView(R.id.passport_shadow);
            if (shadow == null) return;
            shadow.setVisibility(View.VISIBLE);
        }

        @Override
        public int getItemViewType(final int position) {
            return items.get(position).layoutId;
        }

        @Override
        protected int getItemLayoutRes(final int viewType) {
            return viewType;
        }
    }

    /**
     * Supplies the PageView with captures of the previous, current and next pages from the
     * three-slot cache, and moves the position when a flip completes.
     */
    private class PageBitmapProvider implements PageView.PageChangeListener {
        @Override
        public Bitmap getNextPageBitmap() {
            // The last page has no next page, so there is nothing to capture.
            if (currentPosition == null
                || currentPosition.getValue()
                == binding.recyclerView.getAdapter().getItemCount() - 1) {
                return null;
            }
            RecyclerView.ViewHolder holder =
                binding.recyclerView.findViewHolderForAdapterPosition(
                    currentPosition.getValue() + 1);
            if (holder == null) return null;

            // A cached bitmap is reused until it is recycled; then the view is captured again.
            if (pageBitmaps[2] == null || pageBitmaps[2].isRecycled()) {
                pageBitmaps[2] = BitmapUtil.captureView(holder.itemView);
            }
            return pageBitmaps[2];
        }

        @Override
        public void turnToPrevious() {
            // No turn happens at the first page.
            if (currentPosition.getValue() == 0) return;
            pendingScroll = true;
            // move existed bitmap
            pageBitmaps[2] = pageBitmaps[1];
            pageBitmaps[1] = pageBitmaps[0];
            pageBitmaps[0] = null; // fetch again

            if (pageBitmaps[2] != null) {
                pageBitmaps[2].recycle();
            }

            // update pointer
            currentPosition.onNext(currentPosition.getValue() - 1);
            binding.recyclerView.scrollToPosition(currentPosition.getValue());
        }

        @Override
        public void turnToNext() {
            if (currentPosition == null
                || currentPosition.getValue()
                == binding.recyclerView.getAdapter().getItemCount() - 1) {
                return;
            }
            // Turning forward clears the flag that a backwards turn sets.
            pendingScroll = false;

            // move existed bitmap
            pageBitmaps[0] = pageBitmaps[1];
            pageBitmaps[1] = pageBitmaps[2];
            pageBitmaps[2] = null;

            if (pageBitmaps[0] != null) {
                pageBitmaps[0].recycle();
            }

            // update pointer
            currentPosition.onNext(currentPosition.getValue() + 1);
            binding.recyclerView.scrollToPosition(currentPosition.getValue());
        }

        @Override
        public void onPagesChanged() {
            // Bitmaps are recycled but left in their slots; each getter sees isRecycled() and
            // captures the view again.
            for (Bitmap pageBitmap : pageBitmaps) {
                if (pageBitmap != null && !pageBitmap.isRecycled()) {
                    pageBitmap.recycle();
                }
            }
        }

        @Override
        public Bitmap getCurrentPageBitmap() {
            if (currentPosition == null) return null;
            RecyclerView.ViewHolder holder =
                binding.recyclerView.findViewHolderForAdapterPosition(
                    currentPosition.getValue());
            if (holder == null) return null;
            // Slot 1 stays valid until a turn or a page change recycles it.
            if (pageBitmaps[1] == null || pageBitmaps[1].isRecycled()) {
                pageBitmaps[1] = BitmapUtil.captureView(holder.itemView);
            }

            return pageBitmaps[1];
        }

        @Override
        public Bitmap getFrontPageBitmap() {
            // The first page has no front page.
            if (currentPosition == null || currentPosition.getValue() == 0) {
                return null;
            }
            RecyclerView.ViewHolder holder =
                binding.recyclerView.findViewHolderForAdapterPosition(
                    currentPosition.getValue() - 1);
            if (holder == null) return null;
            if (pageBitmaps[0] == null || pageBitmaps[0].isRecycled()) {
                pageBitmaps[0] = BitmapUtil.captureView(holder.itemView);
            }
            return pageBitmaps[0];
        }
    }

    /**
     * Sizes the frame around the book on every layout, and on the first layout starts loading the
     * package.
     */
    private class PageLayoutListener implements PassportBookView.LayoutListener {
        private boolean first = true;

        @Override
        public void onLayoutChanged(
                final int frontLeftoverWidth, final int bookLeft, final int bookWidth, final int bookHeight) {
            FrameLayout.LayoutParams params =
                (FrameLayout.LayoutParams) binding.frameLayout.getLayoutParams();
            // Example: a front leftover of 40 px and a book width of 600 px give a frame 640 px
            // wide; bookLeft is applied as the top margin.
            params.width = frontLeftoverWidth + bookWidth;
            params.height = bookHeight;
            params.setMargins(0, bookLeft, 0, 0);
            binding.frameLayout.setLayoutParams(params);
            // Later layouts only resize the frame.
            if (!first) {
                return;
            }
            first = false;
            Intent argument = getIntent();
            // The extras are read here rather than in onCreate, so the RecyclerView has been
            // measured before any page is built.
            cardId = argument.getLongExtra("extraCardId", 0);
            pgId = argument.getLongExtra("extraPgId", 0);
            // A card id comes first, then a package id, and otherwise the reader's own passport
            // package, if the passport is active and its package id is positive.
            if (cardId != 0) {
                ServiceFacade.getInstance().enqueuePackageFetch(cardId);
            } else if (pgId != 0) {
                ServiceFacade.getInstance().enqueueCollectionDelete(pgId);
            } else {
                PassportHolder chat = ServiceHolder.getChat();
                if (chat.getPassport() == null || !chat.getPassport().isPassportActive()) return;
                pgId = chat.getPassport().getPassportPgId();
                if (pgId > 0) {
                    ServiceFacade.getInstance().enqueueCollectionDelete(pgId);
                }
            }
        }
    }
}
