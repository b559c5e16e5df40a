/*
 * Sizes each grid item as a fraction of the RecyclerView: the span from the per-position providers
 * is multiplied by the parent's width or height and divided by a fixed divisor. It writes the
 * view's layout params and leaves the decoration offsets at zero.
 */
package com.fentenor.pupu.adapter2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.util.function.ValueFunction;

public class GridSizeItemDecoration extends RecyclerView.ItemDecoration {

    private final int rowDivisor;

    private final int columnDivisor;

    private final ValueFunction<Integer, Integer> rowSpanProvider;

    private final ValueFunction<Integer, Integer> columnSpanProvider;

    public GridSizeItemDecoration(
            int rowDivisor, int columnDivisor,
            ValueFunction<Integer, Integer> rowSpanProvider,
            ValueFunction<Integer, Integer> columnSpanProvider) {
        this.rowDivisor = rowDivisor;
        this.columnDivisor = columnDivisor;
        this.rowSpanProvider = rowSpanProvider;
        this.columnSpanProvider = columnSpanProvider;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
            @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        final int position = parent.getChildAdapterPosition(view);
        // A negative position means the view has no adapter position, so its size is left
        // untouched.
        if (position < 0) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

        // Multiplying before dividing keeps the precision: a 1080 px parent with span 1 and
        // divisor 2 gives 540, and span 2 gives 1080.
        final int width =
                parent.getWidth() * columnSpanProvider.apply(position) / columnDivisor;
        final int height =
                parent.getHeight() * rowSpanProvider.apply(position) / rowDivisor;

        layoutParams.width = width;
        layoutParams.height = height;
    }
}
