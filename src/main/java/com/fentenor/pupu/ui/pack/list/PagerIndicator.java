/*
 * A row of dots that tracks a RecyclerView pager. On every layout change of the list, bind keeps
 * the number of IndicatorDot children equal to the PageSource count. Dots are recolored after that
 * layout pass and whenever scrolling settles. A Runnable shared by both listeners remembers the
 * last highlighted index: it resets that dot to normalColor, then paints the current one with
 * selectedColor. Colors and dot size are read once from styled attributes in the constructor.
 */
package com.fentenor.pupu.ui.pack.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fentenor.pupu.R;
import com.fentenor.pupu.StyleableAttrs;
import com.fentenor.pupu.util.NullableValue;
import com.fentenor.pupu.util.UiUtils;

public class PagerIndicator extends LinearLayout {

    /**
     * Package-private, like dotSize, because IndicatorDot reads both when it builds itself.
     */
    final int normalColor;
    private final int selectedColor;
    final int dotSize;

    public interface PageSource {

        int getCount();

        int getCurrentPosition();
    }

    public PagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);


        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs,
                StyleableAttrs.PagerIndicator, 0, 0);
        // Attribute indices 0, 1 and 2 are the selected color, normal color and dot size. Their
        // defaults are white, gray_464646 and 16 pixels.
        selectedColor = attributes.getColor(0, UiUtils.getColorCompat(context, R.color.white));
        normalColor = attributes.getColor(1, UiUtils.getColorCompat(context, R.color.gray_464646));
        dotSize = attributes.getDimensionPixelSize(2, 16);
        attributes.recycle();
    }

    public void bind(RecyclerView recyclerView, PageSource source) {

        Runnable update = new Runnable() {

            private int lastSelected;

            @Override
            public void run() {
                if (getChildCount() == 0)
                    return;
                // getChildAt gives null for an index past the end, for instance after trailing
                // dots were removed, and the NullableValue chain then skips it. The old dot is
                // reset before the new one is painted, so when both indices match the dot ends up
                // selected.
                NullableValue.of(getChildAt(lastSelected))
                        .map(ViewGroup.class::cast)
                        .ifPresent(vg -> vg.getChildAt(0).setBackgroundColor(normalColor));
                int current = source.getCurrentPosition();
                NullableValue.of(getChildAt(current))
                        .map(ViewGroup.class::cast)
                        .ifPresent(vg -> vg.getChildAt(0).setBackgroundColor(selectedColor));
                lastSelected = current;
            }
        };

        recyclerView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            int count = source.getCount();
            int childCount = getChildCount();

            // For example, a count of 5 with 3 dots adds 2 dots, and a count of 2 with 3 dots
            // removes only the last one. Removal runs from the end so earlier indices stay valid.
            if (count > childCount) {
                for (int i = childCount; i < count; i++) {
                    IndicatorDot dot = new IndicatorDot(this, getContext());
                    addView(dot);
                }
            } else if (count < childCount) {
                for (int i = childCount - 1; i >= count; i--) {
                    removeViewAt(i);
                }
            }
            update.run();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    update.run();
                }
            }
        });
    }

}
