/*
 * Snaps a horizontal grid so that the head of a four-cell block, or a full-span item, lines up
 * with the list's leading edge. The two providers give each position's cell span and its
 * cumulative cell count. findSnapView picks the visible block head nearest the middle.
 * findTargetSnapPosition steps from the item under the list's center to the next or previous head,
 * depending on the fling direction. calculateDistanceToFinalSnap then returns the horizontal
 * offset to that view's start, and the vertical offset is always 0.
 */
package com.fentenor.pupu.adapter2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.fentenor.pupu.util.function.ValueFunction;

public class GridSnapHelper extends SnapHelper {

    /**
     * Created on first use and then reused for every later call, whichever layout manager is
     * passed.
     */
    private OrientationHelper orientationHelper;

    private final int spanCount;

    private final ValueFunction<Integer, Integer> rowProvider;

    private final ValueFunction<Integer, Integer> columnProvider;

    public GridSnapHelper(int spanCount,
            ValueFunction<Integer, Integer> rowProvider,
            ValueFunction<Integer, Integer> columnProvider) {
        this.spanCount = spanCount;
        this.rowProvider = rowProvider;
        this.columnProvider = columnProvider;
    }

    private int distanceToCenter(@NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView, OrientationHelper helper) {
        // Measures from the child's decorated start edge, so the snap aligns its leading edge, not
        // its center, with the start after padding, or with 0 when the layout manager does not
        // clip to padding.
        final int childCenter = helper.getDecoratedStart(targetView);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding();
        } else {
            containerCenter = 0;
        }
        return childCenter - containerCenter;
    }

    private View findCenterView(RecyclerView.LayoutManager layoutManager) {
        int x = layoutManager.getWidth() / 2;
        int y = layoutManager.getHeight() / 2;
        // Scans from the last child to the first and returns the first child whose translated
        // bounds contain the list's midpoint; it returns null when the midpoint falls between
        // children.
        for (int i = layoutManager.getChildCount() - 1; i >= 0; i--) {
            View child = layoutManager.getChildAt(i);
            float translationX = child.getTranslationX();
            float translationY = child.getTranslationY();
            if (x >= child.getLeft() + translationX &&
                    x <= child.getRight() + translationX &&
                    y >= child.getTop() + translationY &&
                    y <= child.getBottom() + translationY) {
                return child;
            }
        }
        return null;
    }

    @NonNull
    private OrientationHelper getOrientationHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (orientationHelper == null) {
            orientationHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return orientationHelper;
    }

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView) {
        int[] out = new int[2];
        OrientationHelper helper = getOrientationHelper(layoutManager);

        out[0] = distanceToCenter(layoutManager, targetView, helper);
        out[1] = 0;

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        final OrientationHelper helper = getOrientationHelper(layoutManager);

        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestView = null;

        final int center;
        if (layoutManager.getClipToPadding()) {
            // The midpoint of the usable horizontal space, which the block heads are compared
            // against.
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }

        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            View view = layoutManager.getChildAt(i);

            int columnIndex = columnProvider.apply(layoutManager.getPosition(view));
            // Only block heads, whose cell count before them is a multiple of spanCount, are
            // candidates; with no head visible the result is null.
            if (columnIndex % spanCount != 0) {
                continue;
            }

            int absDistanceToCenter = Math.abs(
                    (helper.getDecoratedStart(view) + helper.getDecoratedMeasurement(view) / 2) - center);

            if (absDistanceToCenter < absClosest) {
                absClosest = absDistanceToCenter;
                closestView = view;
            }
        }
        return closestView;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        View currentView = findCenterView(layoutManager);
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        int currentPosition = layoutManager.getPosition(currentView);

        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        int rowSpan = rowProvider.apply(currentPosition);
        int columnSpan = columnProvider.apply(currentPosition) % spanCount;
        int step;

        // A full-span item moves one position either way. A single cell in slot c moves forward by
        // spanCount - c, or back by c + 1. Example: slot 1 steps +3 or -2. A velocityX of 0 takes
        // the backward branch.
        if (rowSpan > 1) {
            // span > 1, choose horizontal direction only
            step = velocityX > 0 ? 1 : -1;
        } else {
            // Scroll to left most in grid(one step back if already left most)
            step = (velocityX > 0 ? spanCount - columnSpan : -(columnSpan + 1));
        }

        int targetPosition = currentPosition + step;

        // Targets before the start clamp to 0 and past the end clamp to the last item.
        if (targetPosition < 0) {
            return 0;
        }
        if (targetPosition >= itemCount) {
            targetPosition = itemCount - 1;
        }

        if (rowProvider.apply(targetPosition) > 1) {

            return targetPosition;
        } else {
            // current target is a block which's span == 1
            // ensure to be the head of grid
            return targetPosition - (columnProvider.apply(targetPosition) % spanCount);
        }
    }
}
