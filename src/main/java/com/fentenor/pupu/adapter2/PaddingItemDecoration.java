/*
 * Sets a view's padding so that a content box of a given aspect ratio sits inside its half-width,
 * half-height grid cell, with the larger gaps on the block's outer edges. The position is turned
 * into an item, then a ratio, then a fitted size via UiUtils.fitSize. The slot within the 2x2
 * block decides which sides get the outer and which the inner padding. It changes the view's own
 * padding and leaves the decoration offsets at zero.
 */
package com.fentenor.pupu.adapter2;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.util.UiUtils;
import com.fentenor.pupu.util.function.ValueFunction;

/**
 * Add Padding to item
 */
public class PaddingItemDecoration<T> extends RecyclerView.ItemDecoration {

    /**
     * Whether this position is left without padding
     */
    private final ValueFunction<Integer, Boolean> skipPredicate;

    /**
     * Cell of the item inside its 2x2 block:
     * 0 - top left
     * 1 - bottom left
     * 2 - top right
     * 3 - bottom right
     */
    private final ValueFunction<Integer, Integer> sideSelector;

    /**
     * Turns an adapter position into the model whose ratio is looked up.
     */
    private final ValueFunction<Integer, T> itemProvider;

    /**
     * Target aspect ratio for each item, passed to UiUtils.fitSize.
     */
    private final ValueFunction<T, Float> sizeRatio;

    public PaddingItemDecoration(ValueFunction<Integer, Boolean> skipPredicate,
            ValueFunction<Integer, Integer> sideSelector,
            ValueFunction<Integer, T> itemProvider,
            ValueFunction<T, Float> sizeRatio) {
        this.skipPredicate = skipPredicate;

        this.sideSelector = sideSelector;
        this.itemProvider = itemProvider;
        this.sizeRatio = sizeRatio;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull View view,
            RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position. Like skipped positions, such
        // a view keeps whatever padding it already has, because nothing here resets it.
        if (position < 0) {
            return;
        }

        if (skipPredicate.apply(position)) {
            return;
        }

        T item = itemProvider.apply(position);

        float sizeRatio = this.sizeRatio.apply(item);

        final int parentWidth = parent.getWidth();
        final int parentHeight = parent.getHeight();

        // one page item width and height
        final int rawItemWidth = parentWidth / 2;
        final int rawItemHeight = parentHeight / 2;

        final int[] realSize;

        // The exact float comparison works because the ratio function returns this same literal.
        boolean isSpecialRatio = sizeRatio == 0.713f
                || sizeRatio == 0.713f;
        if (isSpecialRatio) {
            final float dynamicRatio = 0.76f;
            int[] postDynamicSize = UiUtils
                    .fitSize(rawItemWidth, rawItemHeight, dynamicRatio);

            // Fits twice: first to 0.76 inside the raw cell, then to the item's own ratio inside
            // that result.
            realSize = UiUtils.fitSize(postDynamicSize[0], postDynamicSize[1], sizeRatio);
        } else {

            realSize = UiUtils.fitSize(rawItemWidth, rawItemHeight, sizeRatio);
        }

        int realWidth = realSize[0];
        int realHeight = realSize[1];

        final float margin = 0.94f;
        final float paddingFactor = isSpecialRatio ? 0.1f : 0.33f;

        // Example: with a 540x960 cell and a 500x800 fit, the vertical padding is 960 - 752 = 208
        // and the horizontal 540 - 470 = 70. The smaller, 70, gives an inner horizontal of 23, and
        // an inner vertical of 23, or 7 for the special ratio. The outer horizontal is then 47 and
        // the outer vertical 185.
        int paddingVertical = rawItemHeight - (int) (realHeight * margin);
        int paddingHorizontal = rawItemWidth - (int) (realWidth * margin);
        int paddingInnerHorizontal = (int) (Math.min(paddingHorizontal, paddingVertical) * 0.33f);
        int paddingInnerVertical = (int) (Math.min(paddingHorizontal, paddingVertical) * paddingFactor);
        int paddingOuterHorizontal = paddingHorizontal - paddingInnerHorizontal;
        int paddingOuterVertical = paddingVertical - paddingInnerVertical;

        // 0 - top left
        // 1 - bottom left
        // 2 - top right
        // 3 - bottom right
        int side = sideSelector.apply(position);
        // Slots outside 0 to 3 leave the padding as it is.
        switch (side) {
            case 0:
                view.setPadding(paddingOuterHorizontal, paddingOuterVertical, paddingInnerHorizontal, paddingInnerVertical);
                break;
            case 1:
                view.setPadding(paddingOuterHorizontal, paddingInnerVertical, paddingInnerHorizontal, paddingOuterVertical);
                break;
            case 2:
                view.setPadding(paddingInnerHorizontal, paddingOuterVertical, paddingOuterHorizontal, paddingInnerVertical);
                break;
            case 3:
                view.setPadding(paddingInnerHorizontal, paddingInnerVertical, paddingOuterHorizontal, paddingOuterVertical);
                break;
        }
    }
}
