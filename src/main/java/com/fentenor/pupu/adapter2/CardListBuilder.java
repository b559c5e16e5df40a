/*
 * Builds a horizontally scrolling grid on a RecyclerView that is two rows high, where each item
 * fills either one cell or a whole 2x2 block of four cells. buildCardList wires together a
 * ModelAdapter, a customized GridLayoutManager, a snap helper, sizing and padding decorations and
 * optional drag reordering. All of them share span lambdas that read the adapter's current models
 * by position. Every list from the item stream is first padded with copies of the empty model up
 * to a multiple of four cells and then pushed to the adapter. The returned controller reads
 * positions and block counts from that same model list.
 */
package com.fentenor.pupu.adapter2;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.adapter2.code.BlockItem;
import com.fentenor.pupu.adapter2.code.CardItem;
import com.fentenor.pupu.code.ContentItem;
import com.fentenor.pupu.code.EmptyMarker;
import com.fentenor.pupu.code.EmptyModel;
import com.fentenor.pupu.adapter2.code.FullPageItem;
import com.fentenor.pupu.adapter2.code.FullSpanItem;
import com.fentenor.pupu.model.PUPackage;
import com.fentenor.pupu.model.card.BaseCard;
import com.fentenor.pupu.model.card.custom.BigLoadingCard;
import com.fentenor.pupu.model.card.custom.CardListEmptyCard;
import com.fentenor.pupu.model.card.custom.PrefaceCard;
import com.fentenor.pupu.model.card.custom.SubscribeCardListEmptyCard;
import com.fentenor.pupu.ui.home.ModelAdapter;
import com.fentenor.pupu.ui.home.entrance.HomeEntranceFragment;
import com.fentenor.pupu.util.function.ValueConsumer;
import com.fentenor.pupu.util.function.ValueFunction;
import com.fentenor.pupu.util.function.PairConsumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import io.reactivex.rxjava3.core.Observable;

public class CardListBuilder {

    /**
     * Instances of these classes take a whole 2x2 block. Membership is tested with isInstance, so
     * subclasses count too.
     */
    private final static Set<Class<?>> fullSpanCardClasses = new HashSet<Class<?>>() {{
        add(PrefaceCard.class);
        add(BigLoadingCard.class);

        add(CardListEmptyCard.class);
        add(SubscribeCardListEmptyCard.class);

        add(FullSpanItem.class);

        add(BlockItem.class);

        add(EmptyModel.class);

        add(FullPageItem.class);

        add(HomeEntranceFragment.TabSource.class);
        add(HomeEntranceFragment.TabBinderSource.class);
    }};

    /**
     * Maps an incoming list to the list actually shown; the one built in buildCardList appends
     * padding items.
     */
    public interface ListTransformer<Model>
            extends ValueFunction<List<? extends Model>, List<? extends Model>> {

    }

    /**
     * Derives a count from a list; buildCardList uses it for the number of padding items to
     * append.
     */
    public interface ItemCounter<Model>
            extends ValueFunction<List<? extends Model>, Integer> {

    }

    /**
     * Drag hooks: canDrag gates both the held item and the item it is dropped on, and onReordered
     * receives the adapter's order, with nulls removed, once a drag ends.
     */
    public interface ReorderCallback<Model> {

        boolean canDrag(Model model);

        void onReordered(List<? extends Model> list);
    }


    /**
     * Read-only view of a built grid, answered from the adapter's current models at call time.
     */
    public interface CardListController<Model> {

        int getCenterPosition();

        int getRowsBeforeCenter();

        ListTransformer<Model> getListTransformer();

        int getRowCount();
    }

    /**
     * Two models count as the same item when keyFunction gives equal keys; a null key for the left
     * model throws NullPointerException. Drag reordering stays off because the reorder callback is
     * null.
     */
    public static <Model> CardListController<Model> buildCardListByKey(RecyclerView recyclerView,
            Model emptyModel,
            BinderFactory<? super Model> itemBinderFactory,
            Observable<List<? extends Model>> itemStream,
            final ValueFunction<? super Model, ?> keyFunction
    ) {
        return buildCardList(recyclerView, emptyModel, itemBinderFactory,
                itemStream, (left, right) -> keyFunction.apply(left).equals(keyFunction.apply(right)), null);
    }

    public static <Model> CardListController<Model> buildCardList(RecyclerView recyclerView,
            Model emptyModel,
            BinderFactory<? super Model> itemBinderFactory,
            Observable<List<? extends Model>> itemStream,
            final ListDiffCallback.EqualityChecker<? super Model> comparator,
            final ReorderCallback<? super Model> reorderCallback
    ) {
        // For a PUPackage, CATEGORY_BIG_LOADING alone decides; the class set is not consulted.
        final ValueFunction<Model, Boolean> isFullSpan = o -> {
            if (o instanceof PUPackage) {
                return ((PUPackage) o).category == PUPackage.CATEGORY_BIG_LOADING;
            }

            // A null model always takes a single cell.
            if (o == null) {
                return false;
            }

            // Linear scan over the class set on every call; the lambda runs per position during
            // layout, snapping and padding.
            for (Class<?> claz : fullSpanCardClasses) {
                if (claz.isInstance(o)) {
                    return true;
                }
            }

            return false;
        };

        // The selector that matches only the emptyModel instance comes first, the caller's factory
        // is in the middle, and EmptySelector, which returns its empty binder for any model, comes
        // last.
        final ModelAdapter<Model> adapter = new ModelAdapter<>(BinderRegistry.composite(Arrays.asList(
                new SingleItemSelector<>(emptyModel),
                itemBinderFactory,
                new EmptySelector<>()
        )), comparator);

        recyclerView.setAdapter(adapter);

        // A full-span item is two columns wide and two rows tall; any other item is 1x1.
        final ValueFunction<Model, Integer> widthSpan = o -> isFullSpan.apply(o) ? 2 : 1;

        final ValueFunction<Model, Integer> heightSpan = o -> isFullSpan.apply(o) ? 2 : 1;

        // Yields 4 for a full block and 1 for a single cell.
        final ValueFunction<Model, Integer> cellSpan = o -> widthSpan.apply(o) * heightSpan.apply(o);

        // Reads the adapter's live model list, so every position-based lambda below reflects the
        // latest updateModels call; an index outside the list throws IndexOutOfBoundsException.
        final ValueFunction<Integer, Model> itemAt = integer -> adapter.getModels().get(integer);

        final ValueFunction<Integer, Integer> widthSpanAt = integer -> widthSpan.apply(itemAt.apply(integer));
        final ValueFunction<Integer, Integer> heightSpanAt = integer -> heightSpan.apply(itemAt.apply(integer));
        final ValueFunction<Integer, Integer> cellSpanAt = integer -> widthSpanAt.apply(integer) * heightSpanAt.apply(integer);

        // Sums the cell spans synchronously through blockingGet. Example: [full, single, single]
        // gives 4 + 1 + 1 = 6; an empty list gives 0.
        final ValueFunction<List<? extends Model>, Integer> countCells = list -> Observable.fromIterable(list)
                .map(cellSpan::apply)
                .reduce(0, Integer::sum)
                .blockingGet();

        // The number of cells still needed to reach the next multiple of four: 6 cells gives 6 % 4
        // = 2, then 4 - 2 = 2; 8 cells or an empty list gives 0.
        final ItemCounter<Model> paddingCount = list -> Observable.just(list)
                .map(countCells::apply)
                .map(integer -> integer % 4)
                .map(integer -> integer == 0 ? 0 : 4 - integer)
                .blockingFirst();

        // Copies the input, so the caller's list is never modified, and appends paddingCount
        // copies of emptyModel. The chain has no scheduler and runs synchronously, so every append
        // is done before the copy is returned; a list of 6 cells gains 2 copies.
        final ListTransformer<Model> listTransformer = list -> {
            ArrayList<Model> arrayList = new ArrayList<>(list);
            Observable.just(arrayList)
                    .map(paddingCount::apply)
                    .flatMap(integer -> Observable.range(0, integer))
                    .map(new ConstantFunction<>(emptyModel))
                    .doOnNext(arrayList::add)
                    .subscribe();
            return arrayList;
        };

        // Cells used by all models before the position; modulo 4 this is the item's slot inside
        // its block. Example: in [full, single, single], position 2 has 4 + 1 = 5 cells before it,
        // so it sits in slot 1.
        final ValueFunction<Integer, Integer> cellsBefore = integer -> countCells.apply(adapter.getModels().subList(0, integer));

        final CardListController<Model> controller = new CardListController<Model>() {
            @Override
            public int getCenterPosition() {
                final int xPos = recyclerView.getWidth() / 2;
                final int yPos = recyclerView.getHeight() / 2;

                // Because the half-width and half-height are halved again, this probes the child
                // under the point at one quarter of the width and height, which lies in the top
                // row.
                final View child =
                        recyclerView.findChildViewUnder(xPos / 2, yPos / 2);


                // Math.max turns NO_POSITION (-1) into 0.
                return Math.max(recyclerView.getChildAdapterPosition(child), 0);
            }

            @Override
            public int getRowsBeforeCenter() {
                // Integer division gives the whole four-cell blocks before the center item: 9
                // cells before it gives 2.
                return countCells.apply(adapter.getModels().subList(0, getCenterPosition())) / 4;
            }

            @Override
            public ListTransformer<Model> getListTransformer() {
                return listTransformer;
            }

            @Override
            public int getRowCount() {
                // Integer division drops any partial block: 10 cells gives 2.
                return countCells.apply(adapter.getModels()) / 4;
            }
        };

        // Each emission is padded and then passed to updateModels on whichever thread the stream
        // emits on, since no scheduler is given. The returned Disposable is not kept, so nothing
        // here ever disposes the subscription.
        itemStream.map(listTransformer::apply).doOnNext(adapter::updateModels).subscribe();

        // Snap to grid
        final GridSnapHelper snapHelper = new GridSnapHelper(4,
                cellSpanAt,
                cellsBefore
        );
        // The snap helper gets spanCount 4, cellSpanAt as its row provider and cellsBefore as its
        // column provider. Its "row span > 1" test therefore means a full block, and its column
        // modulo 4 is the slot within the block.
        snapHelper.attachToRecyclerView(recyclerView);

        // Set item size
        final GridSizeItemDecoration sizeItemDecor = new GridSizeItemDecoration(
                2, 2,
                widthSpanAt, heightSpanAt);
        // widthSpanAt fills the decoration's row-span slot and heightSpanAt its column-span slot;
        // both return the same value, so an item gets half the list's width and height, or all of
        // it for a full block.
        recyclerView.addItemDecoration(sizeItemDecor);

        // Set padding
        recyclerView.addItemDecoration(new PaddingItemDecoration<>(
                integer -> isFullSpan.apply(itemAt.apply(integer)),

                integer -> cellsBefore.apply(integer) % 4,
                itemAt,
                obj -> {
                    // Full-span positions skip padding through the first lambda. For the rest,
                    // this returns an aspect ratio per item; the checks run in order, so a model
                    // matching several types gets the first ratio that applies. A PUPackage ratio
                    // depends on its category, and any other type gets 0.72.
                    if (obj instanceof BaseCard) {
                        return 0.625f;
                    }

                    if (obj instanceof CardItem) {
                        return 0.625f;

                    }

                    if (obj instanceof EmptyMarker) {
                        return 0.625f;
                    }

                    if (obj instanceof ContentItem) {
                        return 0.7f;

                    }

                    if (obj instanceof PUPackage) {
                        switch (((PUPackage) obj).category) {

                            case PUPackage.CATEGORY_EVENT:
                                return 0.7f;
                            // 0.713 is the exact value PaddingItemDecoration treats specially: it
                            // fits to 0.76 first and uses a smaller inner vertical padding.
                            case PUPackage.CATEGORY_PASSPORT:
                                return 0.713f;

                            case PUPackage.CATEGORY_SALON:
                                return 0.713f;
                            default:
                                return 0.76f;
                        }
                    } else {
                        return 0.72f;
                    }
                }
        ));

        // Customized GridLayoutManager
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 2,
                GridLayoutManager.HORIZONTAL, false) {

            // Only positions in [0, itemCount) are remapped; all others go to the default
            // implementation unchanged.
            private boolean isValidPosition(int position) {
                return position >= 0 && position < getItemCount();
            }

            @Override
            public void scrollToPosition(int position) {
                if (isValidPosition(position)) {
                    // Valid positions are routed through scrollToPositionWithOffset with offset 0,
                    // so they also land on the head of their block.
                    scrollToPositionWithOffset(position, 0);
                } else {
                    super.scrollToPosition(position);
                }
            }

            @Override
            public void scrollToPositionWithOffset(int position, int offset) {
                if (isValidPosition(position)) {
                    // Scrolls to the block's first item instead of the requested one, putting the
                    // block at the leading edge.
                    super.scrollToPositionWithOffset(mapToItemPosition(position), offset);
                    return;
                }
                super.scrollToPositionWithOffset(position, offset);
            }

            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                if (!isValidPosition(position)) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                    return;
                }

                // A full block is scrolled to as it is. A single cell is mapped to its block head,
                // and 2 is added when that head lies after getCenterPosition. Example: head 8 with
                // center 3 targets 10.
                if (cellSpanAt.apply(position) > 1) {
                    super.smoothScrollToPosition(recyclerView, state, position);
                } else {
                    int itemPosition = mapToItemPosition(position);

                    if (itemPosition > controller.getCenterPosition()) {
                        itemPosition += 2;
                    }
                    super.smoothScrollToPosition(recyclerView, state, itemPosition);
                }
            }


            // Subtracts the slot index from the position. Example: position 7 with 7 cells before
            // it is in slot 3, so the result is 4. This is the block's first item when the earlier
            // items of the block are single cells.
            private int mapToItemPosition(int position) {
                switch (cellsBefore.apply(position) % 4) {
                    case 1:
                        return position - 1;
                    case 2:
                        return position - 2;
                    case 3:
                        return position - 3;
                    default:
                        return position;
                }
            }

        };

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A full-span item takes both of the two rows; any other item takes one.
                return widthSpanAt.apply(position);
            }
        });

        layoutManager.setInitialPrefetchItemCount(4);

        recyclerView.setLayoutManager(layoutManager);

        // The touch helper is attached only when a reorder callback is given.
        if (reorderCallback != null) {

            final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {

                @Override
                public boolean isLongPressDragEnabled() {
                    return true;
                }

                // A null holder, a null model, or a model that canDrag rejects can neither be
                // picked up nor serve as a drop target.
                private boolean isReorderable(RecyclerView.ViewHolder viewHolder) {
                    if (viewHolder == null) {
                        return false;
                    }

                    int position = viewHolder.getAdapterPosition();
                    Model model = itemAt.apply(position);

                    return model != null && reorderCallback.canDrag(model);
                }

                @Override
                public boolean onMove(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder fromHolder,
                        @NonNull RecyclerView.ViewHolder toHolder) {

                    // Returning true lets ItemTouchHelper go on to call onMoved for this pair.
                    return isReorderable(fromHolder) && isReorderable(toHolder);
                }

                @Override
                public void onMoved(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder fromHolder,
                        int fromPos,
                        @NonNull RecyclerView.ViewHolder toHolder,
                        int toPos,
                        int x,
                        int y) {
                    super.onMoved(recyclerView, fromHolder, fromPos, toHolder, toPos, x, y);
                    ArrayList<Model> models = new ArrayList<>(adapter.getModels());
                    // Exchanges the two entries rather than shifting the ones between them: moving
                    // 1 onto 3 turns [a,b,c,d] into [a,d,c,b]. The copy goes to updateModels
                    // directly, so listTransformer adds no new padding.
                    Collections.swap(models, fromPos, toPos);

                    adapter.updateModels(models);
                }

                @Override
                public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int actionState) {

                }

                @Override
                public int getMovementFlags(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder viewHolder) {
                    if (isReorderable(viewHolder)) {
                        // Reorderable holders get drag flags 15 and swipe flags 2, and others get
                        // 0. No swipe ever starts, because isItemViewSwipeEnabled returns false
                        // and onSwiped is empty.
                        return ItemTouchHelper.Callback.makeMovementFlags(15, 2);
                    }
                    return 0;

                }

                @Override
                public boolean isItemViewSwipeEnabled() {
                    return false;
                }

                @Override
                public void clearView(@NonNull RecyclerView recyclerView,
                        @NonNull RecyclerView.ViewHolder viewHolder) {
                    super.clearView(recyclerView, viewHolder);

                    // Scrolls the list by one pixel horizontally, then notifyDataSetChanged
                    // rebinds and relays out every item, which reruns the size and padding
                    // decorations for the new order.
                    recyclerView.smoothScrollBy(1, 0);

                    adapter.notifyDataSetChanged();

                    // Reports the order synchronously with only nulls removed, so any non-null
                    // padding copies of emptyModel are included.
                    Observable.fromIterable(adapter.getModels())
                            .filter(Objects::nonNull)
                            .toList()
                            .doOnSuccess(reorderCallback::onReordered)
                            .subscribe();

                    View itemView = viewHolder.itemView;
                    // Rotates back from the current angle to 0 over 200 ms, undoing the -8 degree
                    // tilt that was set when the drag started.
                    ObjectAnimator.ofFloat(itemView, View.ROTATION, itemView.getRotation(), 0f)
                            .setDuration(200)
                            .start();
                }

                @Override
                public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                    super.onSelectedChanged(viewHolder, actionState);

                    // Only the start of a drag tilts the view. The idle state, which can come with
                    // a null holder, returns here before the holder is dereferenced.
                    if (actionState != ItemTouchHelper.ACTION_STATE_DRAG) {
                        return;
                    }

                    ObjectAnimator.ofFloat(viewHolder.itemView, View.ROTATION, 0f, -8f)
                            .setDuration(200)
                            .start();
                }
            });

            itemTouchHelper.attachToRecyclerView(recyclerView);
        }

        return controller;
    }

    /**
     * Hands out one shared EmptyBinder for every model, so it matches anything that reaches it.
     */
    private static class EmptySelector<Model> implements BinderFactory<Model> {

        private final ViewBinder<Model> binder = new EmptyBinder<>();


        @Override
        public ViewBinder<Model> create(Model model) {
            return binder;
        }

        @Override
        public BinderFactory<Model> wrap() {
            return ViewBinders.wrap(this);
        }
    }

    /**
     * Matches by identity (==) only, so an equal but distinct object gets null.
     */
    private static class SingleItemSelector<Model> implements BinderFactory<Model> {

        private final ViewBinder<Model> binder = new EmptyBinder<>();
        private final Model item;


        private SingleItemSelector(Model item) {
            this.item = item;
        }

        @Override
        public ViewBinder<Model> create(Model model) {
            return model == item
                    ? binder
                    : null;
        }

        @Override
        public BinderFactory<Model> wrap() {
            return ViewBinders.wrap(this);
        }
    }

    /**
     * Uses the binder_empty layout as its view type, and bind leaves the view untouched.
     */
    private static class EmptyBinder<Model> implements ViewBinder<Model> {

        @Override
        public int getType() {
            return R.layout.binder_empty;
        }

        @Override
        public void bind(View view, Model data) {
        }

        /**
         * withAction goes through ViewBinderExtensions.withListener; withFilter goes through
         * withLongClickListener, which in turn calls back into withAction.
         */
        @Override
        public ViewBinder<Model> withAction(PairConsumer<View, Model> consumer) {
            return ViewBinderExtensions.withListener(this, consumer);
        }

        @Override
        public ViewBinder<Model> withFilter(ValueConsumer<Model> filter) {
            return ViewBinderExtensions.withLongClickListener(this, filter);
        }
    }


}
