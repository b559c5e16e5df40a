/*
 * Grid layout manager that derives its span count from the space available divided by a column
 * width in pixels. It starts with one span; onLayoutChildren recomputes the count when
 * needsRelayout is set, and setColumnWidth raises that flag only on a real change.
 */
package com.fentenor.pupu.adapter;

import android.content.Context;
import android.util.TypedValue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridAutoFitLayoutManager extends GridLayoutManager {

    private boolean needsRelayout = true;

    private int columnWidth;


    public GridAutoFitLayoutManager(Context context, int columnWidth) {
        super(context, 1);
        // A non-positive width falls back to 48 dp converted to pixels for the current display.
        setColumnWidth(resolveColumnWidth(context, columnWidth));
    }

    private int resolveColumnWidth(Context context, int columnWidth) {
        if (columnWidth > 0) {
            return columnWidth;
        }

        int defaultWidthDp = 48;
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                defaultWidthDp, context.getResources().getDisplayMetrics());
    }

    private void setColumnWidth(int newColumnWidth) {
        // Non-positive and unchanged widths are ignored, so the flag is raised only by a real
        // change.
        if (newColumnWidth > 0 && newColumnWidth != columnWidth) {
            columnWidth = newColumnWidth;
            needsRelayout = true;
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int width = getWidth();
        int height = getHeight();
        // Span count is recomputed on the first layout after the column width changed
        if (needsRelayout && columnWidth > 0 && width > 0 && height > 0) {

            // A layout before the view is measured leaves the flag set for a later pass. Vertical
            // grids divide the width minus horizontal padding, horizontal grids the height minus
            // vertical padding.
            int availableSize = getOrientation() == RecyclerView.VERTICAL ?
                    (width - getPaddingRight() - getPaddingLeft()) : (height - getPaddingTop() - getPaddingBottom());

            // For example, 500 px available with 120 px columns gives 4 spans; space narrower than
            // one column still gives 1.
            int columns = Math.max(1, availableSize / columnWidth);

            setSpanCount(columns);
            needsRelayout = false;
        }

        super.onLayoutChildren(recycler, state);
    }
}
