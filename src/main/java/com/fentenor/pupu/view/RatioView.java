/*
 * Gives each child the same size and centers it. A non-negative ratio (width over height, from the
 * first styled attribute, -1 when absent) measures children exactly to the largest box of that
 * shape inside the incoming spec sizes. A negative ratio passes the parent's specs through
 * unchanged.
 */
package com.fentenor.pupu.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fentenor.pupu.StyleableAttrs;

public class RatioView extends ViewGroup {

    private final float ratio;

    public RatioView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray array =
                context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.RatioView, 0, 0);
        ratio = array.getFloat(0, -1);
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = getChildAt(i);
            int itemWidth = itemView.getMeasuredWidth();
            int itemHeight = itemView.getMeasuredHeight();
            // Children larger than this view get negative offsets and overflow equally on both
            // sides.
            int top = (height - itemHeight) / 2;
            int left = (width - itemWidth) / 2;
            itemView.layout(left, top, left + itemWidth, top + itemHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This sets only this view's own measured size from the specs; the ratio applies to the
        // children.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (ratio < 0f) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // A box too wide for the ratio loses width, otherwise it loses height. Spec 1000×500
            // with ratio 1.5 gives 750×500, and 600×800 gives 600×400. A zero height makes the
            // quotient infinite or NaN, and both cases end as a 0×0 box.
            if (1f * width / height > ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }

            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
            }
        }
    }
}
