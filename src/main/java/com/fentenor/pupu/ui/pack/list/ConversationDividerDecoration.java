/*
 * getItemOffsets and onDrawOver apply the same three-part test through the adapter: the position
 * must hold a conversation, must not be the last pinned one, and must not be the last row.
 * getItemOffsets reserves dividerHeight pixels under each row that passes. onDrawOver later paints
 * a rectangle into exactly that band. Both must keep the same test, or lines would be drawn over
 * rows or gaps would stay empty. Inset, height and color are resolved once in the constructor.
 */
package com.fentenor.pupu.ui.pack.list;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

/**
 * Draws an indented divider below each conversation row except the last pinned one and the final
 * row, in a gap of the divider's height that it keeps under the row, so the line covers no text.
 */
final class ConversationDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Shared with the list; its predicates decide which rows get a divider and are read again on
     * every layout and draw pass, so they always follow the current items.
     */
    final ConversationListFragment.ConversationAdapter adapter;
    final RecyclerView recyclerView;
    private final int indent;
    private final Paint dividerPaint;
    private final int dividerHeight;

    ConversationDividerDecoration(RecyclerView recyclerView,
            ConversationListFragment.ConversationAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        // Left inset of each line: 80dp converted to pixels for this display.
        indent = UiUtils.dpToPx(recyclerView.getContext(), 80);
        dividerHeight = recyclerView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.divider_height);
        Paint paint = new Paint();
        ObjectUtil.also(paint, target -> target.setColor(
                UiUtils.getColorCompat(recyclerView.getContext(), R.color.pu_list_divider_conversation)));
        dividerPaint = paint;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        if (adapter.isConversationPosition(position) && !adapter.isLastPinnedPosition(position)
                && !adapter.isLastPosition(position)) {
            // Only the bottom is set, so other sides keep what the base call left; rows that fail
            // the test get no gap at all.
            outRect.bottom = dividerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (adapter.isConversationPosition(childAdapterPosition) && !adapter
                        .isLastPinnedPosition(childAdapterPosition) && !adapter.isLastPosition(childAdapterPosition)) {
                    // The indent shifts only the start, so the line runs from the inset to the
                    // row's right edge and leaves the left part of the row unmarked.
                    int left = view.getLeft() + indent;
                    // Example: a bottom of 500 and divider height 2 give a rect from y 500 to 502.
                    int top = view.getBottom();
                    int right = view.getRight();
                    int bottom = view.getBottom() + dividerHeight;
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        }
    }
}
