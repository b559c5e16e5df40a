/*
 * Draws a section label above the first pinned conversation and above the first unpinned one.
 * getItemOffsets reserves headerHeight pixels above those two rows. onDraw writes the label into
 * that space beneath the rows. Both use the same two adapter checks, with pinned checked first.
 * The paint and sizes are set once in the constructor.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.util.ObjectUtil;
import com.fentenor.pupu.util.UiUtils;

final class ConversationSectionDecoration extends RecyclerView.ItemDecoration {

    final ConversationListFragment.ConversationAdapter adapter;
    final RecyclerView recyclerView;
    /**
     * 42dp in pixels; both the gap above a section and the label's baseline are derived from it.
     */
    private final int headerHeight;
    private final Paint labelPaint;
    private final int textStartMargin;

    ConversationSectionDecoration(RecyclerView recyclerView,
            ConversationListFragment.ConversationAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        headerHeight = UiUtils.dpToPx(recyclerView.getContext(), 42);
        textStartMargin = recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.conversation_horizontal_margin);
        Paint paint = new Paint();
        ObjectUtil.also(paint, target -> {
            target.setAntiAlias(true);
            target.setColor(0xff646464);
            // Uses the system display metrics, so 12sp is scaled by the device's density and font
            // scale.
            target.setTextSize(TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f,
                            Resources.getSystem().getDisplayMetrics()));
        });
        labelPaint = paint;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Pinned is tested first, so a row can never get both labels.
                if (adapter.isFirstPinnedPosition(childAdapterPosition)) {
                    drawLabel(c, view, "置顶");
                } else if (adapter.isFirstNormalPosition(childAdapterPosition)) {
                    drawLabel(c, view, "私信");
                }
            }

        }
    }

    private void drawLabel(Canvas c, View view, String text) {
        int left = view.getLeft() + textStartMargin;
        // The baseline sits a third of the header height above the row top, e.g. a row top of 300
        // and a header of 126 give y 258.
        int baseY = view.getTop() - headerHeight / 3;
        c.drawText(text, left, baseY, labelPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Both first-row cases get the same gap; all other rows keep the base offsets.
        if (adapter.isFirstPinnedPosition(childAdapterPosition)) {
            outRect.top = headerHeight;
        } else if (adapter.isFirstNormalPosition(childAdapterPosition)) {
            outRect.top = headerHeight;
        }
    }
}
