/*
 * Shows the cards of one package as a list that grows page by page, with a batch mode for
 * selecting cards and then moving them or making them private or public. State lives in RxJava
 * BehaviorSubjects (package, cards, search results, batch mode, none-selected flag), and
 * subscriptions made in onCreate redraw the title, adapter and action bar whenever one of them
 * emits. Server work is queued through ServiceFacade, and results come back as EventBus events
 * handled on the main thread. Those handlers update the subjects, so the flow always goes UI
 * action, then queued request, then event, then subject, then redraw. Each change to the card list
 * is also written back as the activity result as CatalogParams.
 */
package com.fentenor.pupu.ui.card.catalog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.auto.value.AutoValue;
import com.fentenor.pupu.ServiceHolder;
import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.BinderFactory;
import com.fentenor.pupu.adapter2.ViewBinder;
import com.fentenor.pupu.adapter2.ViewBinderExtensions;
import com.fentenor.pupu.util.function.PairConsumer;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.home.cards.CardSelectionTask;
import com.fentenor.pupu.home.cards.FetchFailingCardsTask;
import com.fentenor.pupu.home.cards.FetchPoemCardsTask;
import com.fentenor.pupu.m0.packages.PackageInfoTask;
import com.fentenor.pupu.databinding.EditIconBarBaseBinding;
import com.fentenor.pupu.databinding.ImageFontTextBinding;
import com.fentenor.pupu.databinding.TextBadgeBinding;
import com.fentenor.pupu.event.card.FeedState;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.LoadingCard;
import com.fentenor.pupu.ui.base.BaseActivity;
import com.fentenor.pupu.ui.card.PackageSelectDialog;
import com.fentenor.pupu.ui.card.detail.CommonCardDetailActivity;
import com.fentenor.pupu.util.IntentUtil;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.ScrollEndListener;
import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.function.ValueSupplier;
import com.fentenor.pupu.view.CroutonHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardCatalogActivity extends BaseActivity {

  /**
   * True from the moment a page request is queued until a FeedState arrives; while true, the
   * scroll-end listener asks for no more pages.
   */
  private boolean loading;
  private boolean hasMore;
  private long catalogId;
  /**
   * Filled by PackageInfoTask events; holds no value until the first one arrives.
   */
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<PUPackage> currentPackage = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
  /**
   * Accumulated card pages without the loading footer; the adapter adds that footer itself.
   */
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<List<BaseCard>> cards = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Collections.emptyList());
  /**
   * Search results shown in place of the cards; they never get a loading footer.
   */
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<List<BaseCard>> searchResults = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(Collections.emptyList());
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> batchMode = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(false);
  /**
   * True means nothing is selected; the title text and the enabled state of the action bar items
   * both follow it.
   */
  private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> selectAllState = io.reactivex.rxjava3.subjects.BehaviorSubject.createDefault(true);
  private EditCardBinder selectionBinder;
  private CardAdapter adapter;
  /**
   * Null only until batchMode's default value is delivered in onCreate, which sets it to false
   * before any row is bound. After that, each batch-mode toggle sets it to true, so rows animate
   * for 200 ms, and the next card emission (after 100 ms) or any scroll sets it back to false.
   */
  private Boolean suppressScroll;
  /**
   * Set after a batch operation finishes so that leaving batch mode reloads the list from its
   * first page.
   */
  private boolean needsReload;

  /**
   * 获取卡片合集的Intent
   *
   * @param context 启动页面的Context
   * @param params 启动卡片合集的参数
   * @return app内跳转到卡片合集的Intent
   */
  public static Intent createIntent(Context context, CatalogParams params) {
    // Uses an anonymous Intent subclass whose initializer adds the params under "EXTRA_PARAMS",
    // the same key that fromIntent reads and finishWithResult writes.
    return new Intent(context, CardCatalogActivity.class) {
      {
        putExtra("EXTRA_PARAMS", params);
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    EditIconBarBaseBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_card_catalog);
    CatalogParams params = CatalogParams.fromIntent(getIntent());

    LoadMoreFooterBinder footerBinder = new LoadMoreFooterBinder();
    // Selection binder callbacks: batch-mode flag, animation flag, ownership test on card owner
    // ids, selection-changed handler, and a tap handler used outside batch mode.
    selectionBinder = new EditCardBinder(
        batchMode::getValue,
        () -> suppressScroll,
        id -> ObjectUtil.equalsNullSafe(id, ServiceHolder.getTimestamp()),
        set -> {
          // A selection change redraws every row and publishes whether the selection is now empty.
          binding.recyclerView.getAdapter().notifyDataSetChanged();
          selectAllState.onNext(set.isEmpty());
        },
        cid -> {
          hideLoading();
          Intent intent = IntentUtil.newIntent(this, CommonCardDetailActivity.class);
          // The detail page gets a copy of the loaded cards plus hasMore and the package id, so it
          // can page through the cards itself.
          ObjectUtil.also(
              intent,
              CommonCardDetailActivity.CardDetailParams.create(
                  cid, new ArrayList<>(cards.getValue()), hasMore, catalogId)::putInto);
          startActivity(intent);
        });

    // Title rules in batch mode: with nothing selected the title is plain; otherwise it shows the
    // count, e.g. three selected ids give "批量操作 (3)". Outside batch mode the package observer sets
    // the title instead.
    selectAllState.doOnNext(noneSelected -> {
      if (!batchMode.getValue()) {
        return;
      }
      if (noneSelected) {
        binding.title.setText("批量操作");
      } else {
        binding.title.setText(String.format("批量操作 (%s)", selectionBinder.getSelectedIds().size()));
      }
    }).subscribe();

    adapter = new CardAdapter(new CardLoadMapper(this, footerBinder));

    currentPackage.filter(ObjectUtil::isNotNull)
        .doOnNext(pkg -> {
          boolean inMultiSelect = batchMode.getValue();
          if (!inMultiSelect) {
            binding.title.setText(String.format("《%s》", pkg.pgName));
          }
          // Compares the same ServiceHolder value that the selection binder compares with card
          // owner ids; a match shows the edit icon.
          boolean isOwner = pkg.creatorId == ServiceHolder.getTimestamp();
          binding.editIconContainer.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        })
        .subscribe();

    cards.doOnNext(cards -> {
      adapter.setCards(cards, hasMore);
      adapter.notifyDataSetChanged();
      UiUtils.runDelayedForActivity(this, 100L, () -> suppressScroll = false);
      // Every card list change also becomes the activity result, with Long.MIN_VALUE as the target
      // card id.
      finishWithResult(Long.MIN_VALUE);
    }).subscribe();

    searchResults.doOnNext(cards -> {
      adapter.setCards(cards, false);
      adapter.notifyDataSetChanged();
      UiUtils.runDelayedForActivity(this, 100L, () -> suppressScroll = false);
    }).subscribe();

    // One-element array, so the lambda below can create the action bar on first use and reuse it
    // on later toggles.
    ActionBarView[] actionBar = new ActionBarView[1];

    batchMode.doOnNext(enable -> {
      // First emission: null becomes false. Later toggles: it becomes true, so rows animate the
      // mode change.
      suppressScroll = suppressScroll != null;
      if (enable) {
        if (actionBar[0] == null) {
          actionBar[0] = new ActionBarView((ViewGroup) binding.getRoot(), selectAllState);
        }
        actionBar[0].show();
        binding.title.setText("批量操作");
        showLoading();
        // Entering batch mode queues a full card fetch for this package and resets the selection.
        clearSelection();
      } else {
        NullableValue.of(actionBar[0]).ifPresent(ActionBarView::hide);
        PUPackage pkg = currentPackage.getValue();
        if (pkg != null) {
          // Re-emitting the package restores the 《name》 title. BehaviorSubject already holds false
          // by this point, so the package observer sees that batch mode is off.
          currentPackage.onNext(pkg);
        }
        selectionBinder.clearSelectedIds();
        selectAllState.onNext(true);
        if (needsReload) {
          showLoading();
          // Reload path: empty the list, then loadMore asks again from cursor 0.
          cards.onNext(Collections.emptyList());
          loadMore();
          needsReload = false;
        } else {
          // Re-emitting the same list rebinds the rows so they animate out of selection mode.
          cards.onNext(cards.getValue());
        }
      }
      binding.closeIcon.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
      binding.editIconContainer.setVisibility(enable ? View.INVISIBLE : View.VISIBLE);
      binding.cancelIcon.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
      int leftMargin = (int) TypedValue.applyDimension(
          TypedValue.COMPLEX_UNIT_DIP,
          2,
          getResources().getDisplayMetrics()
      );
      // Outside batch mode the list has a 2 dp left padding, e.g. 6 px at a display density of
      // 3.0; in batch mode it has none.
      binding.recyclerView.setPadding(enable ? 0 : leftMargin, 0, 0, 0);

    }).subscribe();

    binding.editIconContainer.setOnClickListener(view -> batchMode.onNext(!batchMode.getValue()));
    binding.closeIcon.setOnClickListener(view -> finish());
    binding.cancelIcon.setOnClickListener(view -> batchMode.onNext(false));
    // The bottom gap after the last row widens while batch mode is on; see SpacingDecoration.
    binding.recyclerView.addItemDecoration(new SpacingDecoration(batchMode::getValue));
    binding.recyclerView.addOnScrollListener(
        new ScrollEndListener(
            () -> {
              // Paging stops during batch mode, during a pending request, and after the last page.
              if (batchMode.getValue()) {
                return;
              }
              if (loading) {
                return;
              }
              if (!hasMore) {
                return;
              }
              loadMore();
            })
    );

    binding.recyclerView.addOnScrollListener(
        new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Any user scroll ends the toggle animation window.
            suppressScroll = false;
          }
        }
    );
    binding.recyclerView.setAdapter(adapter);

    catalogId = params.getPgId();
    hasMore = params.hasMore();
    List<BaseCard> params1NewCards = params.getCards();
    // Shows the cards passed in by the caller before any network result arrives.
    cards.onNext(params1NewCards);

    // Scrolls to the first card whose sid equals the target id; if none matches, the list stays at
    // the top.
    for (int i = 0; i < params1NewCards.size(); i++) {
      BaseCard card = params1NewCards.get(i);
      if (card.getSid() == params.getTargetCardId()) {
        binding.recyclerView.scrollToPosition(i);
        break;
      }
    }
    // 获取包信息, 检查是不是自己的包
    ServiceFacade.getInstance().enqueuePackageSubscribe(catalogId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageInfoTask.PackageInfoSupplier supplier) {
    currentPackage.onNext(supplier.getPackage());
  }

  /**
   * Requests the next page, using as cursor the sid of the last loaded card, or 0 when the list is
   * empty.
   */
  private void loadMore() {
    loading = true;
    List<BaseCard> cards = this.cards.getValue();
    ServiceFacade.getInstance().enqueueCardHide(
        catalogId,
        cards.isEmpty() ? 0L : cards.get(cards.size() - 1).getSid()
    );
  }

  /**
   * Chooses the row binder: the loading-footer sentinel card gets the footer binder, and every
   * other card shares the single selection binder.
   */
  public ViewBinder selectBinder(LoadMoreFooterBinder footer, BaseCard card) {
    if (card instanceof LoadingCard) {
      return footer;
    }
    return selectionBinder;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FetchPoemCardsTask.PoemCardsSupplier supplier) {
    hideLoading();
    // Search results replace what the adapter shows, but cards keeps its pages.
    searchResults.onNext(supplier.get());
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FeedState state) {
    hideLoading();
    loading = false;
    hasMore = state.hasMore;
    // Appends the new page to a copy of the current list; the old list object is left as it was.
    cards.onNext(
        new ArrayList<BaseCard>(cards.getValue()) {
          {
            addAll(state.cardList);
          }
        }
    );
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActionBarView.SelectAllEvent event) {
    // Toggle: when the selected count equals the adapter's row count (which includes the loading
    // footer row when one is shown), everything is cleared. Otherwise the sid of every adapter row
    // is added.
    if (selectionBinder.getSelectedIds().size() == adapter.getItemCount()) {
      selectionBinder.clearSelectedIds();
      selectAllState.onNext(true);
      adapter.notifyDataSetChanged();
    } else {
      for (BaseCard card : adapter.cards) {
        selectionBinder.getSelectedIds().add(card.getSid());
      }
      selectAllState.onNext(false);
      adapter.notifyDataSetChanged();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActionBarView.MoveEvent event) {
    // 弹框选择要移动到的包
    PackageSelectDialog.showMove(getSupportFragmentManager(), catalogId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(PackageSelectDialog.MoveAction e) {
    // A card detail opened over the catalog moves its own card with the same picker.
    if (!isShowing()) return;
    // Queues a move of the selected card ids from this package to the chosen package's sid.
    ServiceFacade.getInstance().enqueueCardsBatch(
        catalogId,
        e.getPackage().sid,
        selectionBinder.getSelectedIds()
    );
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(FetchFailingCardsTask.FailingCardsResult e) {
    CroutonHelper.showMessage(this, e.getMessage());
    // Marks the list for a reload on leaving batch mode, then queues a fresh full fetch and clears
    // the selection.
    needsReload = true;
    clearSelection();
    if (e.hasFailingCards()) {
      hideLoading();
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.batch_move_failing_title);
      builder.setMessage(R.string.batch_move_failing_message);
      builder.setNegativeButton(
          R.string.batch_move_failing_action,
          (DialogInterface.OnClickListener) (dialog, which) -> {}
      );
      builder.create().show();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActionBarView.PrivateEvent event) {
    ServiceFacade.getInstance().enqueueCardsFavorite(
        selectionBinder.getSelectedIds()
    );
    // showLoading here and in the public action stays on until a later event handler calls
    // hideLoading.
    showLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ActionBarView.PublicEvent event) {
    // Reads the package fetched at startup; making cards public is refused for a private package.
    if (currentPackage.getValue().isPrivate()) {
      // 私有包无法操作公开事件
      CroutonHelper.showText(this, R.string.batch_public_failing_message);
      return;
    }
    ServiceFacade.getInstance().enqueueCardsUnfavorite(
        selectionBinder.getSelectedIds()
    );
    showLoading();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CardSelectionTask.CardSelectionResult event) {
    // Any card selection task result forces a reload when batch mode ends and clears the current
    // selection.
    needsReload = true;
    clearSelection();
  }

  /**
   * Queues a full card fetch for the package, empties the selection and publishes the
   * none-selected state, which resets the title and greys out the action items.
   */
  private void clearSelection() {
    ServiceFacade.getInstance().enqueueAllCards(catalogId);
    selectionBinder.clearSelectedIds();
    selectAllState.onNext(true);
  }

  /**
   * Stores the package id, the given target id, hasMore and the current card list as an OK result
   * under "EXTRA_PARAMS".
   */
  private void finishWithResult(long targetCardId) {
    Intent intent = new Intent();
    intent.putExtra(
        "EXTRA_PARAMS",
        CatalogParams.create(
            this.catalogId,
            targetCardId,
            hasMore,
            cards.getValue()
        )
    );
    setResult(RESULT_OK, intent);
  }

  @AutoValue
  public abstract static class CatalogParams implements PgIdHolder, Parcelable {

    public static CatalogParams create(
        long pgId,
        long targetCardId,
        boolean hasMore,
        List<BaseCard> cards
    ) {
      // Lists that are already ArrayLists are stored as they are; any other list is copied into a
      // new ArrayList.
      return new AutoValue_CardCatalogActivity_CatalogParams(pgId, targetCardId, hasMore,
                                                             cards instanceof ArrayList
                                                                 ? cards
                                                                 : new ArrayList<>(cards));
    }

    public abstract long getTargetCardId();

    public abstract List<BaseCard> getCards();

    public abstract boolean hasMore();

    public static CatalogParams fromIntent(Intent intent) {
      return intent.getParcelableExtra("EXTRA_PARAMS");
    }
  }

  @SuppressLint("ViewConstructor")
  private static class ActionBarView extends FrameLayout {

    private final RecyclerView recyclerView;
    /**
     * Receives the activity's none-selected subject: while it holds true, every action except ALL
     * is disabled.
     */
    private final io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> batchModeState;

    private void hide() {
      // isShown also turns false when an ancestor is hidden, and then no animation starts.
      if (!isShown()) {
        return;
      }
      // Slides the bar down by the action row height over 300 ms, and only sets GONE once the
      // slide ends.
      animateTranslation(
          0,
          recyclerView.getLayoutParams().height,
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
              super.onAnimationEnd(animation);
              setVisibility(GONE);
            }
          }
      );
    }

    private void animateTranslation(int from, int to, Animator.AnimatorListener listener) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(this, TRANSLATION_Y, from, to);
      animator.setDuration(300);
      animator.addListener(listener);
      animator.start();
    }

    public void show() {
      if (isShown()) {
        return;
      }
      animateTranslation(
          recyclerView.getLayoutParams().height,
          0,
          new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
              super.onAnimationStart(animation);
              // Made visible when the slide starts, so the bar is seen moving up from one row
              // height below.
              setVisibility(VISIBLE);
            }
          }
      );
    }

    private ActionBarView(ViewGroup parent, io.reactivex.rxjava3.subjects.BehaviorSubject<Boolean> batchModeState) {
      super(parent.getContext());
      this.batchModeState = batchModeState;
      Context context = parent.getContext();
      recyclerView = new RecyclerView(context);
      recyclerView.setBackgroundResource(R.drawable.shape_bar_bg);
      recyclerView.setLayoutManager(
          new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
      );
      recyclerView.addItemDecoration(
          new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                Rect outRect,
                View view,
                RecyclerView parent,
                RecyclerView.State state
            ) {
              super.getItemOffsets(outRect, view, parent, state);
              ViewGroup.LayoutParams lp = view.getLayoutParams();
              // Sets each item to a fifth of the bar width, e.g. 216 px on a 1080 px bar; the four
              // actions fill four fifths of the bar.
              lp.width = parent.getWidth() / 5;
            }
          }
      );
      recyclerView.setAdapter(
          new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public int getItemCount() {
              return ActionType.values().length;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
              View itemView = holder.itemView;
              TextBadgeBinding binding = DataBindingUtil.bind(itemView);
              // Rows map to enum positions in declaration order: ALL, MOVE, PRIVATE, PUBLIC.
              ActionType type = ActionType.values()[holder.getAdapterPosition()];
              binding.title.setTextHtml(type.getLabelRes());
              binding.badge.setText(type.getActionLabelRes());
              boolean disable = type != ActionType.ALL && batchModeState.getValue();
              // Disabled items are drawn grey and their taps are ignored; enabled items are white.
              int color = disable ? 0xff797979 : 0xffFFFFFF;
              binding.title.setTextColor(color);
              binding.badge.setTextColor(color);
              itemView.setOnClickListener(
                  view -> {
                    if (!disable) {
                      type.execute();
                    }
                  }
              );
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
              View view = LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.adapter_card_catalog_action, parent, false);
              return new RecyclerView.ViewHolder(view) {
              };
            }
          }
      );
      // Redraws the action items each time the selection empties or fills.
      batchModeState.doOnNext(disable -> recyclerView.getAdapter().notifyDataSetChanged()).subscribe();
      // The parent must already be laid out, because the row height is a tenth of its height, e.g.
      // 200 px for a 2000 px parent. The bar is only built on the first entry into batch mode,
      // after layout.
      int height = parent.getHeight() / 10;
      LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, height);
      lp.gravity = Gravity.BOTTOM;
      addView(recyclerView, lp);
      View shadow = new View(context);
      shadow.setBackgroundResource(R.drawable.bar_shadow_down);
      LayoutParams lp2 = new LayoutParams(LayoutParams.MATCH_PARENT, 12);
      lp2.gravity = Gravity.BOTTOM;
      // Places the 12 px shadow strip right above the action row.
      lp2.setMargins(0, 0, 0, height);
      addView(shadow, lp2);
      parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      setVisibility(GONE);
    }

    enum ActionType {
      /**
       * Each action posts its own event on ServiceFacade's event bus; the activity's matching
       * onEvent handler does the work.
       */
      ALL {
        @Override
        void execute() {
          ServiceFacade.eventBus().post(new SelectAllEvent());
        }

        @Override
        int getLabelRes() {
          return R.string.font_all;
        }

        @Override
        int getActionLabelRes() {
          return R.string.card_catalog_action_all;
        }
      },
      MOVE {
        @Override
        void execute() {
          ServiceFacade.eventBus().post(new MoveEvent());
        }

        @Override
        int getLabelRes() {
          return R.string.font_move;
        }

        @Override
        int getActionLabelRes() {
          return R.string.card_catalog_action_move;
        }
      },
      PRIVATE {
        @Override
        void execute() {
          ServiceFacade.eventBus().post(new PrivateEvent());
        }

        @Override
        int getLabelRes() {
          return R.string.font_status_private;
        }

        @Override
        int getActionLabelRes() {
          return R.string.card_catalog_action_private;
        }
      },
      PUBLIC {
        @Override
        void execute() {
          ServiceFacade.eventBus().post(new PublicEvent());
        }

        @Override
        int getLabelRes() {
          return R.string.font_status_public;
        }

        @Override
        int getActionLabelRes() {
          return R.string.card_catalog_action_public;
        }
      };

      abstract void execute();

      abstract int getLabelRes();

      abstract int getActionLabelRes();
    }

    private static class SelectAllEvent {

    }

    private static class PublicEvent {

    }

    private static class PrivateEvent {

    }

    private static class MoveEvent {

    }
  }

  /**
   * Binder for the loading sentinel row; its view type is its layout resource id.
   */
  static class LoadMoreFooterBinder implements ViewBinder<BaseCard> {

    @Override
    public ViewBinder<BaseCard> withAction(PairConsumer<View, BaseCard> action) {
      return ViewBinderExtensions.withListener(this, action);
    }

    @Override
    public ViewBinder<BaseCard> withFilter(ValueConsumer<BaseCard> filter) {
      return ViewBinderExtensions.withLongClickListener(this, filter);
    }

    private LoadMoreFooterBinder() {
    }

    @Override
    public int getType() {
      return R.layout.load_more_footer;
    }

    @Override
    public void bind(View view, BaseCard model) {
      view.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Adapter whose view type for each row is the layout id from that row's binder.
   * onCreateViewHolder inflates that id directly, so each binder's getType must return a layout
   * resource.
   */
  private static class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final BinderFactory<BaseCard> binderSelector;

    private List<BaseCard> cards = Collections.emptyList();

    private CardAdapter(BinderFactory<BaseCard> binderSelector) {
      this.binderSelector = binderSelector;
    }

    /**
     * Copies the list and adds the shared LoadingCard when more pages exist, e.g. 20 cards with
     * hasMore give 21 rows, the last being the footer.
     */
    private void setCards(List<BaseCard> cards, boolean hasMore) {
      this.cards = new ArrayList<BaseCard>(cards) {
        {
          if (hasMore) {
            add(LoadingCard.getInstance());
          }
        }
      };
    }

    @Override
    public int getItemCount() {
      return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
      BaseCard card = cards.get(position);
      // The binder factory is asked again for every type lookup and every bind.
      ViewBinder binder = binderSelector.create(card);
      return binder.getType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      BaseCard card = cards.get(holder.getAdapterPosition());
      ViewBinder binder = binderSelector.create(card);
      binder.bind(holder.itemView, card);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
      return new RecyclerView.ViewHolder(view) {
      };
    }
  }

  /**
   * Binds a card row for both modes: selection checkbox, ownership or privacy icon, and label
   * offset. It also owns the live set of selected sids, which the activity reads and changes
   * directly.
   */
  private static class EditCardBinder implements ViewBinder<BaseCard> {

    @Override
    public ViewBinder<BaseCard> withAction(PairConsumer<View, BaseCard> action) {
      return ViewBinderExtensions.withListener(this, action);
    }

    @Override
    public ViewBinder<BaseCard> withFilter(ValueConsumer<BaseCard> filter) {
      return ViewBinderExtensions.withLongClickListener(this, filter);
    }

    private final ValueSupplier<Boolean> batchModeSupplier;
    private final ValueSupplier<Boolean> animationDurationSupplier;
    private final ValueFunction<Long, Boolean> isPrivatePredicate;
    private final ValueConsumer<Set<Long>> selectedIdsConsumer;
    /**
     * Live selection state; getSelectedIds hands out this same set, not a copy.
     */
    private final Set<Long> selectedIds = new HashSet<>();
    private final ValueConsumer<Long> toggleConsumer;

    private EditCardBinder(
        ValueSupplier<Boolean> batchModeSupplier,
        ValueSupplier<Boolean> animationDurationSupplier,
        ValueFunction<Long, Boolean> isPrivatePredicate,
        ValueConsumer<Set<Long>> selectedIdsConsumer,
        ValueConsumer<Long> toggleConsumer
    ) {
      this.batchModeSupplier = batchModeSupplier;
      this.animationDurationSupplier = animationDurationSupplier;
      this.isPrivatePredicate = isPrivatePredicate;
      this.selectedIdsConsumer = selectedIdsConsumer;
      this.toggleConsumer = toggleConsumer;
    }

    @Override
    public int getType() {
      return R.layout.binder_card_catalog_edit;
    }

    @Override
    public void bind(View view, BaseCard card) {
      ImageFontTextBinding binding = DataBindingUtil.bind(view);
      binding.label.setText(card.getTitle());
      long cardId = card.getSid();
      boolean selected = selectedIds.contains(cardId);
      boolean isInBatchMode = batchModeSupplier.get();
      // Cards whose owner id matches the ServiceHolder value get a status icon: blank when public,
      // the private glyph otherwise. All other cards get the favourite glyph.
      boolean isPriCard = isPrivatePredicate.apply(card.getOwner().getId());
      if (isPriCard) {
        if (card.isStatusPublic()) {
          binding.textFont.setText("");
        } else {
          binding.textFont.setTextHtml(R.string.font_status_private2);
        }
      } else {
        binding.textFont.setTextHtml(R.string.font_icon_fav);
      }
      binding.image.setImage(selected ? R.drawable.check_box_yes : R.drawable.check_box_not);
      int color = UiUtils.getColorCompat(view.getContext(),
                                         selected ? R.color.default_yellow
                                                  : R.color.gray_a7a7a7);
      binding.label.setTextColor(color);
      binding.textFont.setTextColor(color);

      // The animation lasts 200 ms only right after a batch-mode toggle; otherwise the duration is
      // 0, so the views snap straight to the end state.
      int duration = animationDurationSupplier.get() ? 200 : 0;

      // In batch mode the checkbox and icon fade in and the label moves 32 dp right; outside it
      // they fade out and the label moves back.
      float start = isInBatchMode ? 0 : 1;
      float end = isInBatchMode ? 1 : 0;


      ObjectAnimator animator =
          ObjectAnimator.ofFloat(binding.image, View.ALPHA, start, end);
      animator.setDuration(duration);
      animator.start();

      animator = ObjectAnimator.ofFloat(binding.textFont, View.ALPHA, start, end);
      animator.setDuration(duration);
      animator.start();

      float translationDistance =
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, view.getResources().getDisplayMetrics());
      if (isInBatchMode) {
        animator = ObjectAnimator.ofFloat(binding.label, View.TRANSLATION_X, 0, translationDistance);
      } else {
        animator = ObjectAnimator.ofFloat(binding.label, View.TRANSLATION_X, translationDistance, 0);
      }
      animator.setDuration(duration);
      animator.start();

      view.setOnClickListener(
          v -> {
            // selected is captured at bind time; each toggle makes the consumer redraw every row,
            // so the next tap sees the new value.
            if (isInBatchMode) {
              if (selected) {
                selectedIds.remove(cardId);
              } else {
                selectedIds.add(cardId);
              }
              selectedIdsConsumer.accept(selectedIds);
            } else {
              toggleConsumer.accept(cardId);
            }
          }
      );
    }

    private void clearSelectedIds() {
      selectedIds.clear();
    }

    private Set<Long> getSelectedIds() {
      return selectedIds;
    }
  }

  /**
   * Adds a top gap before the first row and a bottom gap after the last row, sized from the list
   * height.
   */
  private static class SpacingDecoration extends RecyclerView.ItemDecoration {

    private final ValueSupplier<Boolean> expandedSupplier;

    @Override
    public void getItemOffsets(
        @NonNull Rect outRect, @NonNull View itemView, @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state
    ) {
      super.getItemOffsets(outRect, itemView, parent, state);
      int adapterPosition = parent.getChildAdapterPosition(itemView);
      boolean isHead = adapterPosition == 0;
      // The last row is counted through the adapter's item count, so when the loading footer is
      // shown it gets the bottom gap.
      boolean isLast = adapterPosition == parent.getAdapter().getItemCount() - 1;

      outRect.top = isHead ? parent.getHeight() / 50 : 0;
      // Division happens before multiplication: a 1999 px list gives 1999/50 = 39, so the bottom
      // gap is 390 px when the supplier returns true and 39 px otherwise.
      outRect.bottom =
          isLast ? parent.getHeight() / 50 * (expandedSupplier.get() ? 10 : 1) : 0;

    }

    private SpacingDecoration(ValueSupplier<Boolean> expandedSupplier) {
      this.expandedSupplier = expandedSupplier;
    }
  }

}
