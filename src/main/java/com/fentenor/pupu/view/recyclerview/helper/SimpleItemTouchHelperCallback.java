/*
 * A drag callback for an ItemTouchHelper that passes moves and swipes to an ItemTouchListener and
 * animates the drag. It tilts the item when a drag starts, and on release it scrolls the list and
 * plays a return animator. Long press does not start drags, so the caller must start them itself.
 * onMove and onSwiped call itemTouchListener without a null check, so it must be set before any
 * gesture; finishCallback is optional and runs at the end of clearView.
 */
package com.fentenor.pupu.view.recyclerview.helper;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fentenor.pupu.R;
import com.fentenor.pupu.view.animation.AnimatorEndListener;

public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {
    private rx.functions.Action0 finishCallback;

    @Keep
    public static class DontSortData {

    }

    private ItemTouchListener itemTouchListener;

    /*****************************
     * ItemTouchHelper.Callback
     ***********************************/
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder
                        viewHolder) {
        // items tagged with DontSortData cannot be moved
        if (viewHolder.itemView.getTag() instanceof DontSortData) {
            return 0;
        } else {
            // makeFlag(2, 15) grants the drag action state in all four directions (1|2|4|8, up,
            // down, left and right) and grants no swipe directions.
            return makeFlag(2, 15);
        }

    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder
            viewHolder, RecyclerView.ViewHolder target) {
        // The listener's result is returned as is; true tells ItemTouchHelper the item has moved
        // to the target's position.
        return itemTouchListener.onItemMove(viewHolder.getAdapterPosition(), target
                .getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int
            direction) {
        itemTouchListener.onItemSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public int interpolateOutOfBoundsScroll(RecyclerView recyclerView, int viewSize,
            int viewSizeOutOfBounds, int totalSize, long msSinceStartScroll) {
        // Auto-scroll runs at a fixed 16 px per call toward the side the item overflows, whatever
        // its distance or time; it returns 0 when nothing is out of bounds.
        return (int) (Math.signum(viewSizeOutOfBounds) * 8 * 2);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int
            actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // 2 is the drag state
        if (actionState == 2) {
            // The animator resource must inflate to an AnimatorSet, or this cast throws.
            AnimatorSet anim = (AnimatorSet)
                    AnimatorInflater.loadAnimator(viewHolder.itemView
                            .getContext(), R.animator
                            .slope_animator);
            anim.setTarget(viewHolder.itemView);
            anim.start();

        }
    }

    /**
     * 禁用长按
     */
    @Override
    public boolean isLongPressDragEnabled() {
        // With this false, drags begin only when something calls startDrag on the ItemTouchHelper.
        return false;
    }

    @Override
    public void clearView(final RecyclerView recyclerView,
            final RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // 平滑的回到最终位置
        View itemView = viewHolder.itemView;
        int offset = 0;
        int end = 0;
        if (recyclerView.getLayoutManager() instanceof
                GridLayoutManager) {
            // With position 3 the remainder is 2 and offset becomes the item width; for
            // position 0, Java's remainder gives -1 and offset stays 0.
            if ((viewHolder.getAdapterPosition() -
                                    1) % 4 > 1) {
                offset = itemView.getWidth();
            }
            end = (int) itemView.getX();
        } else {
            // Outside a grid, the scroll is the distance between the list's centre and the item's
            // centre. Example: list at x 0, width 1000, item at x 700, width 200 gives 800 - 500 =
            // 300 px, which brings the item's centre to the middle.
            offset = (int) recyclerView.getX() +
                    (recyclerView.getWidth() / 2);
            end = (int) itemView.getX() + (itemView
                    .getWidth()
                    / 2);
        }
        ValueAnimator slide = ValueAnimator.ofInt(0, end
                - offset);
        // Each update scrolls only the change since the last frame, so the scrolls add up to
        // exactly end - offset.
        slide.addUpdateListener(new ValueAnimator
                .AnimatorUpdateListener() {
            private int lastValue;

            @Override
            public void onAnimationUpdate(ValueAnimator
                    animation) {
                int value = (int) animation
                        .getAnimatedValue();
                recyclerView.scrollBy(value - lastValue,
                        0);
                lastValue = value;
            }
        });
        slide.start();
        AnimatorSet anim = (AnimatorSet) AnimatorInflater
                .loadAnimator(viewHolder.itemView.getContext(),
                        R.animator.slope_back_animator);
        anim.setTarget(itemView);
        // A hardware layer is used only while the return animator runs and is removed at its end.
        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationStart(Animator
                    animation) {
                super.onAnimationStart(animation);
                viewHolder.itemView.setLayerType(View
                        .LAYER_TYPE_HARDWARE, null);
            }

            @Override
            public void onAnimationEnd(Animator
                    animation) {
                super.onAnimationEnd(animation);
                viewHolder.itemView.setLayerType(View
                        .LAYER_TYPE_NONE, null);
            }
        });
        anim.start();
        // This runs as soon as the animations start, not when they finish.
        if (finishCallback != null) {
            finishCallback.call();
        }
    }
}
